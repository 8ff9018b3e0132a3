/*
 * A power setting sent through a Parcel as its assigned int. Err uses 99 rather than its ordinal
 * 2, so the value and the ordinal differ.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum PowerMode implements Parcelable {
    Normal(0), PowerSaving(1), Err(99);

    public final static Creator<PowerMode> CREATOR = new Creator<PowerMode>() {
        @Override
        public PowerMode createFromParcel(Parcel source) {
            // Reads one int: 1 gives PowerSaving, 99 gives Err, and 0 or any other value, such as
            // 2, gives Normal.
            return PowerMode.valueOf(source.readInt());
        }

        @Override
        public PowerMode[] newArray(int size) {
            return new PowerMode[size];
        }

    };
    private final int _iValue;

    PowerMode(int value) {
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
        // Writes the assigned value, so Err goes out as 99. Writing the ordinal instead would send
        // 2, which valueOf would read back as Normal.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give Normal.
     */
    public static PowerMode valueOf(int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return PowerSaving;
            case 99:
                return Err;
        }
        return Normal;
    }

}
