package com.tcs.marathonproduct.social.twitter.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** The entities block of a tweet (links, tags); the app shows the tweet text as it is. */
public class Entities implements Parcelable {

    public static final Creator<Entities> CREATOR = new Creator<Entities>() {
        @Override
        public Entities createFromParcel(Parcel in) {
            return new Entities();
        }

        @Override
        public Entities[] newArray(int size) {
            return new Entities[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
