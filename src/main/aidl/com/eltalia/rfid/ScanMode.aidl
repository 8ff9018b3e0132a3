package com.eltalia.rfid;

parcelable ScanMode;
