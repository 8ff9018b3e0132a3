package com.eltalia.rfid;

parcelable RFIDMode;
