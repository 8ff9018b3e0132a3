/*
 * An EPC filter that travels through a Parcel as an enable byte, the Pattern string, then StartBit
 * and PatternLength as ints. readFromParcel reads them back in that same order.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Matches EPCs holding the hex Pattern, PatternLength bits long, from bit StartBit.
 */
public class RfidEpcFilter implements Parcelable {

    public static final Parcelable.Creator<RfidEpcFilter> CREATOR = new Parcelable.Creator<RfidEpcFilter>() {
        @Override
        public RfidEpcFilter createFromParcel(Parcel parcel) {
            return new RfidEpcFilter(parcel);
        }

        @Override
        public RfidEpcFilter[] newArray(int i) {
            return new RfidEpcFilter[i];
        }
    };
    public boolean Enable = false;
    public String Pattern = "";
    public int StartBit = 0;
    /**
     * Nothing here ties PatternLength to Pattern. A two-digit hex Pattern with PatternLength 8
     * fits, but a mismatch is stored and sent unchanged.
     */
    public int PatternLength = 0;

    public RfidEpcFilter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (Enable ? 1 : 0));
        dest.writeString(Pattern);
        dest.writeInt(StartBit);
        dest.writeInt(PatternLength);
    }

    public RfidEpcFilter(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Any nonzero byte enables the filter. Pattern may come back null if null was written,
        // replacing the empty default.
        Enable = (in.readByte() != 0);
        Pattern = in.readString();
        StartBit = in.readInt();
        PatternLength = in.readInt();
    }

}
