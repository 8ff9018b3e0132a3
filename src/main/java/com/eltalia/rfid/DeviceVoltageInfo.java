/*
 * Packs three int battery readings into a Parcel in a fixed order: Percentage, Voltage,
 * ChargeStatus. readFromParcel reads them back in that same order, and CREATOR and the Parcel
 * constructor both use it.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Battery state: Percentage, Voltage in mV and ChargeStatus.
 */
public class DeviceVoltageInfo implements Parcelable {

    public static final Parcelable.Creator<DeviceVoltageInfo> CREATOR = new Parcelable.Creator<DeviceVoltageInfo>() {
        @Override
        public DeviceVoltageInfo createFromParcel(Parcel parcel) {
            return new DeviceVoltageInfo(parcel);
        }

        @Override
        public DeviceVoltageInfo[] newArray(int i) {
            return new DeviceVoltageInfo[i];
        }
    };
    public int Percentage = 0;
    public int Voltage = 0;
    /**
     * A plain int with no meaning assigned in this class; any value is passed through as is.
     */
    public int ChargeStatus = 0;

    public DeviceVoltageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Percentage);
        dest.writeInt(Voltage);
        dest.writeInt(ChargeStatus);
    }

    public DeviceVoltageInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // The order is the contract with writeToParcel: reading Voltage first would put a value
        // such as 3700 into Percentage.
        Percentage = in.readInt();
        Voltage = in.readInt();
        ChargeStatus = in.readInt();
    }

}
