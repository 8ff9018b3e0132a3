package com.eltalia.rfid;

parcelable Gen2Settings;
