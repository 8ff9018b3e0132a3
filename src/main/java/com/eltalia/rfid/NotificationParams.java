/*
 * Two on/off flags, each sent through a Parcel as its own byte in the order Beep then Vibrate.
 * CREATOR and the Parcel constructor read them back through readFromParcel in that same order.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the reader tells of a read.
 */
public class NotificationParams implements Parcelable {

    public static final Parcelable.Creator<NotificationParams> CREATOR = new Parcelable.Creator<NotificationParams>() {
        @Override
        public NotificationParams createFromParcel(Parcel parcel) {
            return new NotificationParams(parcel);
        }

        @Override
        public NotificationParams[] newArray(int i) {
            return new NotificationParams[i];
        }
    };
    public boolean Beep = false;
    public boolean Vibrate = false;

    public NotificationParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes 1 and false becomes 0.
        dest.writeByte((byte) (Beep ? 1 : 0));
        dest.writeByte((byte) (Vibrate ? 1 : 0));
    }

    public NotificationParams(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Any nonzero byte reads as true. The order must match writeToParcel, or Beep and Vibrate
        // trade places.
        Beep = (in.readByte() != 0);
        Vibrate = (in.readByte() != 0);
    }

}
