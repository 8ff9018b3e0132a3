/*
 * Wraps a list of Gen2Settings so the whole set crosses a Parcel in one piece. The Parcel
 * constructor and CREATOR both route through readFromParcel, so writing and reading share one
 * typed-list layout.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * One Gen2Settings per WorkMode but Err, in the order of WorkMode.
 */
public class AllGen2Settings implements Parcelable {

    public static final Parcelable.Creator<AllGen2Settings> CREATOR = new Parcelable.Creator<AllGen2Settings>() {
        @Override
        public AllGen2Settings createFromParcel(Parcel parcel) {
            return new AllGen2Settings(parcel);
        }

        @Override
        public AllGen2Settings[] newArray(int i) {
            return new AllGen2Settings[i];
        }
    };
    public ArrayList<Gen2Settings> Settings = new ArrayList<>();

    public AllGen2Settings() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(Settings);
    }

    public AllGen2Settings(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Fills the existing Settings list in place and ends with exactly as many entries as were
        // written, each one built by Gen2Settings.CREATOR.
        in.readTypedList(Settings, Gen2Settings.CREATOR);
    }

}
