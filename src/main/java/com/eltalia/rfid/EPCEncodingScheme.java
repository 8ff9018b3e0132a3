/*
 * Three on/off flags, one per encoding. Each is sent through a Parcel as its own byte, in the
 * order SGTIN96, SSCC96, GID96, and read back in the same order.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The EPC encodings the reader decodes.
 */
public class EPCEncodingScheme implements Parcelable {

    public static final Parcelable.Creator<EPCEncodingScheme> CREATOR = new Parcelable.Creator<EPCEncodingScheme>() {
        @Override
        public EPCEncodingScheme createFromParcel(Parcel parcel) {
            return new EPCEncodingScheme(parcel);
        }

        @Override
        public EPCEncodingScheme[] newArray(int i) {
            return new EPCEncodingScheme[i];
        }
    };
    public boolean SGTIN96 = false;
    public boolean SSCC96 = false;
    public boolean GID96 = false;

    public EPCEncodingScheme() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A true flag is written as 1 and a false flag as 0.
        dest.writeByte((byte) (SGTIN96 ? 1 : 0));
        dest.writeByte((byte) (SSCC96 ? 1 : 0));
        dest.writeByte((byte) (GID96 ? 1 : 0));
    }

    public EPCEncodingScheme(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Any nonzero byte reads as true, so the read side accepts more than the write side
        // produces. The three reads must keep the order of writeToParcel, or the flags land in the
        // wrong fields.
        SGTIN96 = (in.readByte() != 0);
        SSCC96 = (in.readByte() != 0);
        GID96 = (in.readByte() != 0);
    }

}
