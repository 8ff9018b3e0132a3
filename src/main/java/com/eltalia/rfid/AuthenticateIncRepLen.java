/*
 * A two-valued setting that crosses a Parcel as its int value. Reading goes through valueOf, so
 * any int the switch does not know comes back as Omit.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum AuthenticateIncRepLen implements Parcelable {
    Omit(0), Include(1);

    public final static Creator<AuthenticateIncRepLen> CREATOR = new Creator<AuthenticateIncRepLen>() {
        @Override
        public AuthenticateIncRepLen createFromParcel(Parcel source) {
            // Reads one int and maps it: 1 gives Include, while 0 or any other value, such as 5,
            // gives Omit, so bad input never throws.
            return AuthenticateIncRepLen.valueOf(source.readInt());
        }

        @Override
        public AuthenticateIncRepLen[] newArray(int size) {
            return new AuthenticateIncRepLen[size];
        }

    };
    private final int _iValue;

    AuthenticateIncRepLen(int value) {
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
        // Writes the assigned value, not the ordinal, so reordering the constants leaves the
        // parcel format unchanged.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give Omit.
     */
    public static AuthenticateIncRepLen valueOf(int value) {
        switch (value) {
            case 0:
                return Omit;
            case 1:
                return Include;
        }
        return Omit;
    }

}
