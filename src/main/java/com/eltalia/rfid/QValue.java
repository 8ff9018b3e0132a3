/*
 * Q-algorithm settings sent through a Parcel as one flag byte followed by StartQ, MinQ and MaxQ as
 * ints. readFromParcel reads them in exactly that order.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Gen2 Q algorithm: a fixed StartQ, or a Dynamic Q kept within MinQ and MaxQ.
 */
public class QValue implements Parcelable {

    public static final Parcelable.Creator<QValue> CREATOR = new Parcelable.Creator<QValue>() {
        @Override
        public QValue createFromParcel(Parcel parcel) {
            return new QValue(parcel);
        }

        @Override
        public QValue[] newArray(int i) {
            return new QValue[i];
        }
    };
    public boolean Dynamic = false;
    public int StartQ = 0;
    public int MinQ = 0;
    /**
     * No check here keeps MinQ at or below StartQ and StartQ at or below MaxQ; the values are
     * stored and sent as given.
     */
    public int MaxQ = 0;

    public QValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (Dynamic ? 1 : 0));
        dest.writeInt(StartQ);
        dest.writeInt(MinQ);
        dest.writeInt(MaxQ);
    }

    public QValue(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Any nonzero byte means Dynamic. The three ints must come back in the order they were
        // written, or StartQ and MinQ would swap.
        Dynamic = (in.readByte() != 0);
        StartQ = in.readInt();
        MinQ = in.readInt();
        MaxQ = in.readInt();
    }

}
