/*
 * The tag data an inventory returns, carried through a Parcel as the constant's int value. Reading
 * maps the int back with valueOf, which falls back to EPC instead of throwing.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum InventoryType implements Parcelable {
    EPC(0), EPC_TID(1);

    public final static Creator<InventoryType> CREATOR = new Creator<InventoryType>() {
        @Override
        public InventoryType createFromParcel(Parcel source) {
            // Reads one int: 1 gives EPC_TID, while 0 or any other value, such as 3, gives EPC.
            return InventoryType.valueOf(source.readInt());
        }

        @Override
        public InventoryType[] newArray(int size) {
            return new InventoryType[size];
        }

    };
    private final int _iValue;

    InventoryType(int value) {
        this._iValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getValue() {
        return _iValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the assigned value rather than the ordinal, so the format stays the same if the
        // constants are reordered.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give EPC.
     */
    public static InventoryType valueOf(int value) {
        switch (value) {
            case 0:
                return EPC;
            case 1:
                return EPC_TID;
        }
        return EPC;
    }

}
