package com.eltalia.rfid;

parcelable QValue;
