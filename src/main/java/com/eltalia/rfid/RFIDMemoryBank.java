/*
 * Names the four tag memory banks and sends the choice through a Parcel as its int value. Reading
 * maps the int back with valueOf, which falls back to Reserved.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum RFIDMemoryBank implements Parcelable {
    Reserved(0), EPC(1), TID(2), User(3);

    public final static Creator<RFIDMemoryBank> CREATOR = new Creator<RFIDMemoryBank>() {
        @Override
        public RFIDMemoryBank createFromParcel(Parcel source) {
            // Reads one int: 0 to 3 map in declaration order, for example 3 gives User, and an
            // out-of-range value such as 7 gives Reserved.
            return RFIDMemoryBank.valueOf(source.readInt());
        }

        @Override
        public RFIDMemoryBank[] newArray(int size) {
            return new RFIDMemoryBank[size];
        }

    };
    private final int _iValue;

    RFIDMemoryBank(int value) {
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
        // Writes the assigned value, not the ordinal. Here the two are equal, but only the
        // explicit value defines the format.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give Reserved.
     */
    public static RFIDMemoryBank valueOf(int value) {
        switch (value) {
            case 0:
                return Reserved;
            case 1:
                return EPC;
            case 2:
                return TID;
            case 3:
                return User;
        }
        return Reserved;
    }

}
