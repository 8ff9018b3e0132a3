/*
 * Wraps a list of QValue so the set crosses a Parcel as one typed list. CREATOR and the Parcel
 * constructor both go through readFromParcel, which mirrors writeToParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * One QValue per WorkMode but Err, in the order of WorkMode.
 */
public class AllQValue implements Parcelable {

    public static final Parcelable.Creator<AllQValue> CREATOR = new Parcelable.Creator<AllQValue>() {
        @Override
        public AllQValue createFromParcel(Parcel parcel) {
            return new AllQValue(parcel);
        }

        @Override
        public AllQValue[] newArray(int i) {
            return new AllQValue[i];
        }
    };
    public ArrayList<QValue> QValues = new ArrayList<>();

    public AllQValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(QValues);
    }

    public AllQValue(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // Reuses QValues and leaves it holding exactly the written count, each element rebuilt by
        // QValue.CREATOR.
        in.readTypedList(QValues, QValue.CREATOR);
    }

}
