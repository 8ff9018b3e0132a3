/*
 * A two-valued setting that travels through a Parcel as its assigned int. Reading maps the int
 * back with valueOf, which never throws and falls back to Store.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum AuthenticateSenRep implements Parcelable {
    Store(0), Send(1);

    public final static Creator<AuthenticateSenRep> CREATOR = new Creator<AuthenticateSenRep>() {
        @Override
        public AuthenticateSenRep createFromParcel(Parcel source) {
            // Reads one int: 1 gives Send, and 0 or anything else, such as -1, gives Store.
            return AuthenticateSenRep.valueOf(source.readInt());
        }

        @Override
        public AuthenticateSenRep[] newArray(int size) {
            return new AuthenticateSenRep[size];
        }

    };
    private final int _iValue;

    AuthenticateSenRep(int value) {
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
        // The explicit value is written, not the ordinal, so the wire form stays stable even if
        // the declaration order changes.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give Store.
     */
    public static AuthenticateSenRep valueOf(int value) {
        switch (value) {
            case 0:
                return Store;
            case 1:
                return Send;
        }
        return Store;
    }

}
