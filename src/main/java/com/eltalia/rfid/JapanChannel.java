/*
 * Wraps one int channel mask and sends it through a Parcel as that int, read back by
 * readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bit n of ChannelMask set: channel n may be used.
 */
public class JapanChannel implements Parcelable {

    public static final Parcelable.Creator<JapanChannel> CREATOR = new Parcelable.Creator<JapanChannel>() {
        @Override
        public JapanChannel createFromParcel(Parcel parcel) {
            return new JapanChannel(parcel);
        }

        @Override
        public JapanChannel[] newArray(int i) {
            return new JapanChannel[i];
        }
    };
    /**
     * Worked example: a mask of 5, binary 101, allows channels 0 and 2. As an int it covers bits 0
     * to 31, and setting bit 31 makes the value negative.
     */
    public int ChannelMask = 0;

    public JapanChannel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ChannelMask);
    }

    public JapanChannel(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        ChannelMask = in.readInt();
    }

}
