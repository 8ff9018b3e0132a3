/*
 * Defines the reader modes as constants with fixed int codes, parcelled as that single int and
 * rebuilt by CREATOR through valueOf(int); the codes are not contiguous, since Err carries 99.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum SwitchMode implements Parcelable {
    UHFRFIDReader(0), BarcodeReader(1), UHFRFIDBarcodeReader(2), Err(99);

    public final static Creator<SwitchMode> CREATOR = new Creator<SwitchMode>() {
        @Override
        public SwitchMode createFromParcel(Parcel source) {
            // Rebuilds the constant from the int written by writeToParcel; a stored 99 comes back
            // as Err.
            return SwitchMode.valueOf(source.readInt());
        }

        @Override
        public SwitchMode[] newArray(int size) {
            return new SwitchMode[size];
        }

    };
    private final int _iValue;

    SwitchMode(int value) {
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
     * Maps a raw value to its constant; unknown values give UHFRFIDReader.
     */
    public static SwitchMode valueOf(int value) {
        switch (value) {
            case 0:
                return UHFRFIDReader;
            case 1:
                return BarcodeReader;
            case 2:
                return UHFRFIDBarcodeReader;
            case 99:
                return Err;
        }
        // Any code outside 0, 1, 2 and 99 lands here, so a stray 5 becomes UHFRFIDReader rather
        // than Err.
        return UHFRFIDReader;
    }

}
