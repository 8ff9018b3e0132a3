/*
 * Holds one SessionSettings and hands its parcel form over to it. Writing calls
 * Session.writeToParcel, and reading builds the value through SessionSettings.CREATOR.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class Gen2Settings implements Parcelable {

    public static final Parcelable.Creator<Gen2Settings> CREATOR = new Parcelable.Creator<Gen2Settings>() {
        @Override
        public Gen2Settings createFromParcel(Parcel parcel) {
            return new Gen2Settings(parcel);
        }

        @Override
        public Gen2Settings[] newArray(int i) {
            return new Gen2Settings[i];
        }
    };
    /**
     * Starts at S0. If it is set to null, writeToParcel throws NullPointerException, because it
     * calls a method on Session.
     */
    public SessionSettings Session = SessionSettings.S0;

    public Gen2Settings() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Session.writeToParcel(dest, flags);
    }

    public Gen2Settings(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        Session = SessionSettings.CREATOR.createFromParcel(in);
    }

}
