/*
 * Holds the fun-fact text, filled by Gson from the "funFact" key. Being Parcelable, it can travel
 * in a Bundle or Intent by writing and reading that one string.
 */
package com.tcs.marathonproduct.common.features.fun_fact.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The fun fact of the day. */
public class Data implements Parcelable {
    @Expose
    @SerializedName("funFact")
    private String funFact;

    public Data() {
    }

    protected Data(Parcel in) {
        funFact = in.readString();
    }

    /**
     * Android's factory for rebuilding a Data from a Parcel.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public String getFunFact() {
        return funFact;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(funFact);
    }
}
