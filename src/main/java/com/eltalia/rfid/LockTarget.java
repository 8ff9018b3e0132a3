/*
 * Names the five parts of a tag that a lock can target, and carries the choice through a Parcel as
 * its int value. valueOf maps ints back to constants and never throws.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum LockTarget implements Parcelable {
    KillPassword(0), AccessPassword(1), EPC(2), TID(3), User(4);

    public final static Creator<LockTarget> CREATOR = new Creator<LockTarget>() {
        @Override
        public LockTarget createFromParcel(Parcel source) {
            // Reads one int: 0 to 4 map in declaration order, for example 4 gives User, and an
            // out-of-range value such as 9 gives KillPassword.
            return LockTarget.valueOf(source.readInt());
        }

        @Override
        public LockTarget[] newArray(int size) {
            return new LockTarget[size];
        }

    };
    private final int _iValue;

    LockTarget(int value) {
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
        // The values here match the ordinals, but the explicit value is what gets written, so
        // reordering the constants would not change the wire format.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give KillPassword.
     */
    public static LockTarget valueOf(int value) {
        switch (value) {
            case 0:
                return KillPassword;
            case 1:
                return AccessPassword;
            case 2:
                return EPC;
            case 3:
                return TID;
            case 4:
                return User;
        }
        return KillPassword;
    }

}
