/*
 * Defines two visibility constants, View and Hide, with codes 0 and 1 that travel through a Parcel
 * as a single int and come back via CREATOR and valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum UntraceableUser implements Parcelable {
    View(0), Hide(1);

    public final static Creator<UntraceableUser> CREATOR = new Creator<UntraceableUser>() {
        @Override
        public UntraceableUser createFromParcel(Parcel source) {
            // Maps the parcelled int back; 1 gives Hide, while 0 or any unknown code such as 4
            // gives View.
            return UntraceableUser.valueOf(source.readInt());
        }

        @Override
        public UntraceableUser[] newArray(int size) {
            return new UntraceableUser[size];
        }

    };
    private final int _iValue;

    UntraceableUser(int value) {
        this._iValue = value;
    }

     /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */

    @Override
    public int describeContents() {
        return 0;
    }


    public int getValue() {
        return _iValue;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the code, so the receiving side depends on valueOf(int) agreeing with these
        // constructor values.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give View.
     */
    public static UntraceableUser valueOf(int value) {
        switch (value) {
            case 0:
                return View;
            case 1:
                return Hide;
        }
        return View;
    }

}
