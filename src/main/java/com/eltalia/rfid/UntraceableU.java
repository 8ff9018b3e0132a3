/*
 * Defines two constants for the U setting with codes 0 and 1, sent through a Parcel as one int and
 * rebuilt by CREATOR via valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum UntraceableU implements Parcelable {
    DeassertU(0), AssertU(1);

    public final static Creator<UntraceableU> CREATOR = new Creator<UntraceableU>() {
        @Override
        public UntraceableU createFromParcel(Parcel source) {
            // Reads the int from writeToParcel; 1 gives AssertU, and any other value, such as -1,
            // gives DeassertU.
            return UntraceableU.valueOf(source.readInt());
        }

        @Override
        public UntraceableU[] newArray(int size) {
            return new UntraceableU[size];
        }

    };
    /**
     * Raw code written to parcels and exposed through getValue; it is fixed per constant, so
     * reordering the constants does not change the parcelled form.
     */
    private final int _iValue;

    UntraceableU(int value) {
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
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give DeassertU.
     */
    public static UntraceableU valueOf(int value) {
        switch (value) {
            case 0:
                return DeassertU;
            case 1:
                return AssertU;
        }
        return DeassertU;
    }

}
