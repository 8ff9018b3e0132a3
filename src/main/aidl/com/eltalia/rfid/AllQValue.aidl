package com.eltalia.rfid;

parcelable AllQValue;
