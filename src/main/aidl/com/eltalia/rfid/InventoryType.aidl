package com.eltalia.rfid;

parcelable InventoryType;
