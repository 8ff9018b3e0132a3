/*
 * Defines three TID visibility constants with fixed int codes 0 to 2, parcelled as that single int
 * and rebuilt by CREATOR through valueOf(int), so the code written and the code read must stay in
 * step.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum UntraceableTID implements Parcelable {
    HideNone(0), HideSome(1), HideAll(2);

    public final static Creator<UntraceableTID> CREATOR = new Creator<UntraceableTID>() {
        @Override
        public UntraceableTID createFromParcel(Parcel source) {
            // Turns the stored int back into a constant; 1 yields HideSome, and anything beyond 2
            // falls back as valueOf describes.
            return UntraceableTID.valueOf(source.readInt());
        }

        @Override
        public UntraceableTID[] newArray(int size) {
            return new UntraceableTID[size];
        }

    };
    /**
     * The raw code that is both parcelled and returned by getValue.
     */
    private final int _iValue;

    UntraceableTID(int value) {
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
     * Maps a raw value to its constant; unknown values give HideNone.
     */
    public static UntraceableTID valueOf(int value) {
        switch (value) {
            case 0:
                return HideNone;
            case 1:
                return HideSome;
            case 2:
                return HideAll;
        }
        return HideNone;
    }

}
