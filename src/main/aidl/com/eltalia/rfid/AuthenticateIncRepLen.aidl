package com.eltalia.rfid;

parcelable AuthenticateIncRepLen;
