/*
 * Defines four session constants, each tied to a fixed int that is both what getValue returns and
 * what goes into a Parcel, so a constant can cross process boundaries as a single int and be
 * rebuilt through CREATOR.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum SessionSettings implements Parcelable {
    S0(0), S1(1), S2(2), S3(3);

    public final static Creator<SessionSettings> CREATOR = new Creator<SessionSettings>() {
        @Override
        public SessionSettings createFromParcel(Parcel source) {
            // Reads the single int that writeToParcel wrote and maps it back through valueOf(int);
            // a parcel holding 2 yields S2.
            return SessionSettings.valueOf(source.readInt());
        }

        @Override
        public SessionSettings[] newArray(int size) {
            return new SessionSettings[size];
        }

    };
    /**
     * Raw code written to parcels; it is fixed per constant, so reordering the constants would not
     * change the parcelled form.
     */
    private final int _iValue;

    SessionSettings(int value) {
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
     * Maps a raw value to its constant; unknown values give S0.
     */
    public static SessionSettings valueOf(int value) {
        switch (value) {
            case 0:
                return S0;
            case 1:
                return S1;
            case 2:
                return S2;
            case 3:
                return S3;
        }
        return S0;
    }

}
