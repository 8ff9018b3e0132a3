/*
 * Wraps one int reading and carries it through a Parcel as a single int. CREATOR and the Parcel
 * constructor both use readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Temperature of the RFID module in degrees C.
 */
public class ModuleTemperature implements Parcelable {

    public static final Parcelable.Creator<ModuleTemperature> CREATOR = new Parcelable.Creator<ModuleTemperature>() {
        @Override
        public ModuleTemperature createFromParcel(Parcel parcel) {
            return new ModuleTemperature(parcel);
        }

        @Override
        public ModuleTemperature[] newArray(int i) {
            return new ModuleTemperature[i];
        }
    };
    /**
     * A signed int, so readings below zero survive the round trip. The default is 0.
     */
    public int Temperature = 0;

    public ModuleTemperature() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Temperature);
    }

    public ModuleTemperature(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Reads back the single int that writeToParcel wrote.
        Temperature = in.readInt();
    }

}
