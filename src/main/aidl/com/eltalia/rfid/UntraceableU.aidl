package com.eltalia.rfid;

parcelable UntraceableU;
