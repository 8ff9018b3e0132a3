package com.eltalia.rfid;

parcelable SwitchMode;
