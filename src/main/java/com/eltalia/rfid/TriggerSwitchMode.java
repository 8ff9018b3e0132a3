/*
 * Carries a trigger switch flag and the current SwitchMode as a mutable Parcelable; a fresh
 * instance and SetIneffective both give false and Err, and the Parcel constructor fills the fields
 * through readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public class TriggerSwitchMode implements Parcelable {

    public static final Parcelable.Creator<TriggerSwitchMode> CREATOR = new Parcelable.Creator<TriggerSwitchMode>() {
        @Override
        public TriggerSwitchMode createFromParcel(Parcel parcel) {
            return new TriggerSwitchMode(parcel);
        }

        @Override
        public TriggerSwitchMode[] newArray(int i) {
            return new TriggerSwitchMode[i];
        }
    };
    public boolean TriggerSwitchStatus = false;
    public SwitchMode CurrentSwitchMode = SwitchMode.Err;

    public TriggerSwitchMode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (TriggerSwitchStatus ? 1 : 0));
        // The mode goes out as a Serializable rather than in its own int form, so readFromParcel
        // must use readSerializable.
        dest.writeSerializable(CurrentSwitchMode);
    }

    public TriggerSwitchMode(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void SetIneffective() {
        this.TriggerSwitchStatus = false;
        this.CurrentSwitchMode = SwitchMode.Err;
    }

    /**
     * Reads in the order writeToParcel wrote: the flag byte first, then the mode; any nonzero byte
     * counts as true.
     */
    public void readFromParcel(Parcel in) {
        TriggerSwitchStatus = (in.readByte() != 0);
        CurrentSwitchMode = (SwitchMode) in.readSerializable();
    }

}
