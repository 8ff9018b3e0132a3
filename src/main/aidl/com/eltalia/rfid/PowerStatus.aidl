package com.eltalia.rfid;

parcelable PowerStatus;
