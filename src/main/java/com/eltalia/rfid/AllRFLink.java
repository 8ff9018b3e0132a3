/*
 * Carries a list of RFLink values across a Parcel as a typed list. Each element writes its own int
 * value, and reading rebuilds the elements through RFLink.CREATOR into the same list.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * One RFLink per WorkMode but Err, in the order of WorkMode.
 */
public class AllRFLink implements Parcelable {

    public static final Parcelable.Creator<AllRFLink> CREATOR = new Parcelable.Creator<AllRFLink>() {
        @Override
        public AllRFLink createFromParcel(Parcel parcel) {
            return new AllRFLink(parcel);
        }

        @Override
        public AllRFLink[] newArray(int i) {
            return new AllRFLink[i];
        }
    };
    public ArrayList<RFLink> RFLinks = new ArrayList<>();

    public AllRFLink() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(RFLinks);
    }

    public AllRFLink(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel in) {
        // An unknown int in the parcel becomes FM0_40KHz through RFLink.valueOf instead of
        // throwing. The list ends with exactly the written count.
        in.readTypedList(RFLinks, RFLink.CREATOR);
    }

}
