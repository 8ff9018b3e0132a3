/*
 * A three-way range setting sent through a Parcel as its assigned int. valueOf maps the int back
 * and falls back to Normal for unknown numbers instead of throwing.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum UntraceableRange implements Parcelable {
    Normal(0), Toggle(1), Reduced(2);

    public final static Creator<UntraceableRange> CREATOR = new Creator<UntraceableRange>() {
        @Override
        public UntraceableRange createFromParcel(Parcel source) {
            // Reads one int: 1 gives Toggle, 2 gives Reduced, and 0 or any other value, such as 3,
            // gives Normal.
            return UntraceableRange.valueOf(source.readInt());
        }

        @Override
        public UntraceableRange[] newArray(int size) {
            return new UntraceableRange[size];
        }

    };
    private final int _iValue;

    UntraceableRange(int value) {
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
        // Writes the explicit value rather than the ordinal. Here the two match, but only the
        // value defines the format that valueOf reads.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give Normal.
     */
    public static UntraceableRange valueOf(int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return Toggle;
            case 2:
                return Reduced;
        }
        return Normal;
    }

}
