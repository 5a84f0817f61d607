/*
 * Holds one media URL, filled by Gson from the "url" key. Being Parcelable, it can be passed
 * between Android components by writing and reading that single string.
 */
package com.tcs.marathonproduct.event_images.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A finish-line photo of a runner. */
public class Images implements Parcelable {
    @Expose
    @SerializedName("url")
    private String url;

    public Images() {
    }

    protected Images(Parcel in) {
        url = in.readString();
    }

    /**
     * Android's factory for rebuilding an Images from a Parcel.
     */
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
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
