/*
 * A link setting sent through a Parcel as its assigned int. Err is 99 rather than its ordinal 2,
 * so valueOf, not ordinal lookup, decides how an int is read back.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum RFLink implements Parcelable {
    FM0_40KHz(0), Miller4_250KHz(1), Err(99);

    public final static Creator<RFLink> CREATOR = new Creator<RFLink>() {
        @Override
        public RFLink createFromParcel(Parcel source) {
            // Reads one int: 1 gives Miller4_250KHz, 99 gives Err, and 0 or any other value, such
            // as 2, gives FM0_40KHz.
            return RFLink.valueOf(source.readInt());
        }

        @Override
        public RFLink[] newArray(int size) {
            return new RFLink[size];
        }

    };
    private final int _iValue;

    RFLink(int value) {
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
        // Err goes out as 99. This is the value that valueOf matches, which keeps the round trip
        // exact.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give FM0_40KHz.
     */
    public static RFLink valueOf(int value) {
        switch (value) {
            case 0:
                return FM0_40KHz;
            case 1:
                return Miller4_250KHz;
            case 99:
                return Err;
        }
        return FM0_40KHz;
    }

}
