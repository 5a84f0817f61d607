package com.tcs.marathonproduct.social.facebook.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Likes implements Parcelable
{

public List<Object> data = null;
public Summary summary;
public final static Parcelable.Creator<Likes> CREATOR = new Creator<Likes>() {


    @SuppressWarnings({
            "unchecked"
    })
    public Likes createFromParcel(Parcel in) {
        return new Likes(in);
    }

    public Likes[] newArray(int size) {
        return (new Likes[size]);
    }

};

/**
 * A null list written by writeToParcel reads back as an empty list, not null. Elements must be
 * types that Parcel.writeValue can write, or writing throws.
 */
public Likes(Parcel in) {
    this.data = new ArrayList<>();
    in.readList(this.data, (Object.class.getClassLoader()));
    // Read after the list, matching the write order.
    this.summary = ((Summary) in.readParcelable((Summary.class.getClassLoader())));
}

/**
 * No args constructor for use in serialization
 * 
 */
public Likes() {
}

/**
 * 
 * @return
 *     The data
 */
public List<Object> getData() {
    return data;
}

/**
 * 
 * @param data
 *     The data
 */
public void setData(List<Object> data) {
    this.data = data;
}

/**
 * 
 * @return
 *     The summary
 */
public Summary getSummary() {
    return summary;
}

/**
 * 
 * @param summary
 *     The summary
 */
public void setSummary(Summary summary) {
    this.summary = summary;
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
    dest.writeList(data);
    dest.writeParcelable(summary, flags);
}

}
