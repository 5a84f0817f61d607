/*
 * Wraps a list of feed entries so it can be passed between Android components as a Parcelable. The
 * parcel constructor rebuilds the list with FacebookFeedsData.CREATOR, and writeToParcel writes it
 * as a typed list, so both sides must keep this single-field layout in step.
 */
package com.tcs.marathonproduct.social.facebook.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FacebookResponse implements Parcelable
{

public ArrayList<FacebookFeedsData> data = new ArrayList<FacebookFeedsData>();
public final static Parcelable.Creator<FacebookResponse> CREATOR = new Creator<FacebookResponse>() {


    public FacebookResponse createFromParcel(Parcel in) {
        return new FacebookResponse(in);
    }

    public FacebookResponse[] newArray(int size) {
        return (new FacebookResponse[size]);
    }

};

public FacebookResponse(Parcel in) {
   // createTypedArrayList replaces the empty default list, and a list written as null comes back
   // as null, so callers of getData may get null.
   data = in.createTypedArrayList(FacebookFeedsData.CREATOR);
}

/**
 * 
 * @return
 *     The data
 */
public ArrayList<FacebookFeedsData> getData() {
    return data;
}

/**
 * 
 * @param data
 *     The data
 */
public void setData(ArrayList<FacebookFeedsData> data) {
    this.data = data;
}

public int describeContents() {
    return 0;
}

/**
 * 
 * (Write a parcelable object)
 * 
 * @param dest
 * @param flags
 */
public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(data);
}

}
