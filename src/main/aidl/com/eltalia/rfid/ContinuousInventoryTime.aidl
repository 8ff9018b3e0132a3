package com.eltalia.rfid;

parcelable ContinuousInventoryTime;
