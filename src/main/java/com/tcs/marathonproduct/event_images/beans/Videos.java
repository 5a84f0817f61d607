/*
 * Holds one media URL, filled by Gson from the "url" key. Being Parcelable, it can be passed
 * between Android components by writing and reading that single string.
 */
package com.tcs.marathonproduct.event_images.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A finish-line video of a runner. */
public class Videos implements Parcelable {
    @Expose
    @SerializedName("url")
    private String url;

    public Videos() {
    }

    protected Videos(Parcel in) {
        url = in.readString();
    }

    /**
     * Android's factory for rebuilding a Videos from a Parcel.
     */
    public static final Creator<Videos> CREATOR = new Creator<Videos>() {
        @Override
        public Videos createFromParcel(Parcel in) {
            return new Videos(in);
        }

        @Override
        public Videos[] newArray(int size) {
            return new Videos[size];
        }
    };

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
