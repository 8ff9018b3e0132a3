/*
 * Holds one int duration and sends it through a Parcel as a single int. The Parcel constructor and
 * CREATOR both call readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How many ms an inventory keeps running.
 */
public class ContinuousInventoryTime implements Parcelable {

    public static final Parcelable.Creator<ContinuousInventoryTime> CREATOR = new Parcelable.Creator<ContinuousInventoryTime>() {
        @Override
        public ContinuousInventoryTime createFromParcel(Parcel parcel) {
            return new ContinuousInventoryTime(parcel);
        }

        @Override
        public ContinuousInventoryTime[] newArray(int i) {
            return new ContinuousInventoryTime[i];
        }
    };
    /**
     * Starts at 0. No range check is made here, so a negative value passes through the parcel
     * unchanged.
     */
    public int Time = 0;

    public ContinuousInventoryTime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Time);
    }

    public ContinuousInventoryTime(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Reads back the single int that writeToParcel wrote.
        Time = in.readInt();
    }

}
