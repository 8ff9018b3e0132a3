/*
 * An operating mode carried through a Parcel as its int value. valueOf maps ints back to the three
 * constants and never throws.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum RFIDMode implements Parcelable {
    Inventory(0), Read(1), Write(2);

    public final static Creator<RFIDMode> CREATOR = new Creator<RFIDMode>() {
        @Override
        public RFIDMode createFromParcel(Parcel source) {
            // Reads one int: 1 gives Read, 2 gives Write, and 0 or any other value, such as 5,
            // gives Inventory.
            return RFIDMode.valueOf(source.readInt());
        }

        @Override
        public RFIDMode[] newArray(int size) {
            return new RFIDMode[size];
        }

    };
    private final int _iValue;

    RFIDMode(int value) {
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
        // Sends the assigned value rather than the ordinal, so reordering the constants leaves the
        // parcel format unchanged.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give Inventory.
     */
    public static RFIDMode valueOf(int value) {
        switch (value) {
            case 0:
                return Inventory;
            case 1:
                return Read;
            case 2:
                return Write;
        }
        return Inventory;
    }

}
