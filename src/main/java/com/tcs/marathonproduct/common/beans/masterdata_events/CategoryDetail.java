/*
 * Holds one event category from the master data. Gson fills its id and name from the matching JSON
 * keys. Being Parcelable, it can be passed in a Bundle or Intent. Its two strings are written and
 * read back in one fixed order.
 */
package com.tcs.marathonproduct.common.beans.masterdata_events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A category (e.g. men, women) of an event in the master data. */
public class CategoryDetail implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public CategoryDetail() {
    }

    protected CategoryDetail(Parcel in) {
        // Must mirror writeToParcel: id first, then name, or the two values come back swapped.
        id = in.readString();
        name = in.readString();
    }

    /**
     * Android's factory for rebuilding a CategoryDetail from a Parcel.
     */
    public static final Creator<CategoryDetail> CREATOR = new Creator<CategoryDetail>() {
        @Override
        public CategoryDetail createFromParcel(Parcel in) {
            return new CategoryDetail(in);
        }

        @Override
        public CategoryDetail[] newArray(int size) {
            return new CategoryDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
