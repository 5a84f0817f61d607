/*
 * Holds one checkpoint's display name and key, which Gson fills from the master data's "name" and
 * "key" fields, and passes them between Android components as a Parcelable. The Parcel constructor
 * reads the two strings in the same order that writeToParcel writes them.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A split (checkpoint) of an event in the master data. */
public class CheckpointBean implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("key")
    private String key;

    public CheckpointBean() {
    }

    /**
     * Reads name and then key, the order writeToParcel writes them. If only one side changed
     * order, the two values would come back swapped.
     */
    protected CheckpointBean(Parcel in) {
        name = in.readString();
        key = in.readString();
    }

    public static final Creator<CheckpointBean> CREATOR = new Creator<CheckpointBean>() {
        @Override
        public CheckpointBean createFromParcel(Parcel in) {
            return new CheckpointBean(in);
        }

        @Override
        public CheckpointBean[] newArray(int size) {
            return new CheckpointBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(key);
    }
}
