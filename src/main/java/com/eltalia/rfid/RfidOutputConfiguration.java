/*
 * Two strings, Prefix then Suffix, written to a Parcel and read back in that order. CREATOR and
 * the Parcel constructor both use readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text put before and after each EPC the reader outputs.
 */
public class RfidOutputConfiguration implements Parcelable {

    public static final Parcelable.Creator<RfidOutputConfiguration> CREATOR = new Parcelable.Creator<RfidOutputConfiguration>() {
        @Override
        public RfidOutputConfiguration createFromParcel(Parcel parcel) {
            return new RfidOutputConfiguration(parcel);
        }

        @Override
        public RfidOutputConfiguration[] newArray(int i) {
            return new RfidOutputConfiguration[i];
        }
    };
    /**
     * Both start empty. An empty Prefix or Suffix adds nothing around an EPC.
     */
    public String Prefix = "";
    public String Suffix = "";

    public RfidOutputConfiguration() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Prefix);
        dest.writeString(Suffix);
    }

    public RfidOutputConfiguration(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // The order must match writeToParcel, or the two strings swap. A null that was written
        // reads back as null, not as an empty string.
        Prefix = in.readString();
        Suffix = in.readString();
    }

}
