package com.eltalia.rfid;

parcelable UntraceableRange;
