/*
 * The share count of a Facebook post, kept as a string and carried between components as a
 * Parcelable with that single field.
 */
package com.tcs.marathonproduct.social.facebook.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** How often a Facebook post was shared. */
public class Shares implements Parcelable {

    public String count;

    public final static Parcelable.Creator<Shares> CREATOR = new Creator<Shares>() {
        public Shares createFromParcel(Parcel in) {
            return new Shares(in);
        }

        public Shares[] newArray(int size) {
            return new Shares[size];
        }
    };

    /**
     * The only constructor. It reads the one string that writeToParcel writes, so the count
     * survives a round trip through a Parcel.
     */
    public Shares(Parcel in) {
        count = in.readString();
    }

    public String getCount() {
        return count;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
    }

    public int describeContents() {
        return 0;
    }
}
