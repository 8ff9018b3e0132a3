/*
 * Carries a serial number and a firmware version as two strings in a Parcel, written and read in
 * that order. CREATOR and the Parcel constructor both use readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            return new DeviceInfo(parcel);
        }

        @Override
        public DeviceInfo[] newArray(int i) {
            return new DeviceInfo[i];
        }
    };
    /**
     * Both fields start empty. After readFromParcel they hold whatever was written, including null
     * if a null string was sent.
     */
    public String SerialNumber = "";
    public String FirmwareVersion = "";

    public DeviceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SerialNumber);
        dest.writeString(FirmwareVersion);
    }

    public DeviceInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // The order must match writeToParcel; swapping these reads would put the firmware string
        // into SerialNumber.
        SerialNumber = in.readString();
        FirmwareVersion = in.readString();
    }

}
