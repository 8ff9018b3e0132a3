/*
 * A scan mode carried through a Parcel as its int value. valueOf maps the int back and never
 * throws, falling back to Continuous.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum ScanMode implements Parcelable {
    Continuous(0), Single(1);

    public final static Creator<ScanMode> CREATOR = new Creator<ScanMode>() {
        @Override
        public ScanMode createFromParcel(Parcel source) {
            // Reads one int: 1 gives Single, and 0 or any other value, such as 4, gives
            // Continuous.
            return ScanMode.valueOf(source.readInt());
        }

        @Override
        public ScanMode[] newArray(int size) {
            return new ScanMode[size];
        }

    };
    private final int _iValue;

    ScanMode(int value) {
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
        // Writes the assigned value, not the ordinal, so the wire format holds even if the
        // constants are reordered.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give Continuous.
     */
    public static ScanMode valueOf(int value) {
        switch (value) {
            case 0:
                return Continuous;
            case 1:
                return Single;
        }
        return Continuous;
    }

}
