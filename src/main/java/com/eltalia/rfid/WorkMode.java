/*
 * Gives each work mode a fixed int and sends only that int across a Parcel. writeToParcel writes
 * getValue, and CREATOR maps the int back through valueOf(int).
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum WorkMode implements Parcelable {
    /**
     * Err carries 99 while its ordinal is 2, so ordinal and getValue differ for it, and Parcels
     * carry getValue.
     */
    SingleTag(0), MultiTag(1), Err(99);

    public final static Creator<WorkMode> CREATOR = new Creator<WorkMode>() {
        @Override
        public WorkMode createFromParcel(Parcel source) {
            // Uses valueOf(int) rather than Enum.valueOf(String), so an unknown int read from a
            // Parcel gives SingleTag instead of throwing.
            return WorkMode.valueOf(source.readInt());
        }

        @Override
        public WorkMode[] newArray(int size) {
            return new WorkMode[size];
        }

    };
    private final int _iValue;

    WorkMode(int value) {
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
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give SingleTag.
     */
    public static WorkMode valueOf(int value) {
        switch (value) {
            case 0:
                return SingleTag;
            case 1:
                return MultiTag;
            case 99:
                return Err;
        }
        return SingleTag;
    }

}
