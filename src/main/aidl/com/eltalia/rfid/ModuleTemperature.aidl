package com.eltalia.rfid;

parcelable ModuleTemperature;
