package com.eltalia.rfid;

parcelable DeviceResponse;
