/*
 * A charging flag and a charge level that travel through a Parcel as one byte followed by one int.
 * readFromParcel reads them back in that order.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class PowerStatus implements Parcelable {

    public static final Parcelable.Creator<PowerStatus> CREATOR = new Parcelable.Creator<PowerStatus>() {
        @Override
        public PowerStatus createFromParcel(Parcel parcel) {
            return new PowerStatus(parcel);
        }

        @Override
        public PowerStatus[] newArray(int i) {
            return new PowerStatus[i];
        }
    };
    public boolean Charging = false;
    public int Percentage = 0;

    public PowerStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Charging is written as 1 or 0, and Percentage follows as a plain int with no range
        // check.
        dest.writeByte((byte) (Charging ? 1 : 0));
        dest.writeInt(Percentage);
    }

    public PowerStatus(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // A nonzero byte reads as true. The byte must be read before the int, matching
        // writeToParcel.
        Charging = (in.readByte() != 0);
        Percentage = in.readInt();
    }

}
