package com.eltalia.rfid;

parcelable TriggerSwitchMode;
