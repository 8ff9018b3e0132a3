package com.eltalia.rfid;

parcelable AuthenticateSenRep;
