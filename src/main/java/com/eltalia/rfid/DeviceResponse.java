/*
 * A success-or-failure answer that crosses a Parcel as its int value. The read side maps the int
 * back through valueOf, so it never throws on an unexpected number.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

public enum DeviceResponse implements Parcelable {
    OperationSuccess(0), OperationFail(1);

    public final static Creator<DeviceResponse> CREATOR = new Creator<DeviceResponse>() {
        @Override
        public DeviceResponse createFromParcel(Parcel source) {
            // Reads one int: 1 gives OperationFail, and 0 or any other value, such as 2, gives
            // OperationSuccess.
            return DeviceResponse.valueOf(source.readInt());
        }

        @Override
        public DeviceResponse[] newArray(int size) {
            return new DeviceResponse[size];
        }

    };
    private final int _iValue;

    DeviceResponse(int value) {
        this._iValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getValue() {
        return _iValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The explicit value goes on the wire rather than the ordinal, so the declaration order
        // may change without changing the format.
        dest.writeInt(_iValue);
    }

    /**
     * Maps a raw value to its constant; unknown values give OperationSuccess.
     */
    public static DeviceResponse valueOf(int value) {
        switch (value) {
            case 0:
                return OperationSuccess;
            case 1:
                return OperationFail;
        }
        return OperationSuccess;
    }

}
