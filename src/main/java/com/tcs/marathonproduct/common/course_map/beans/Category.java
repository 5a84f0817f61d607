/*
 * Holds a route's checkpoints, read by Gson from the "checkpoints" key. Being Parcelable, it can
 * be passed in a Bundle or Intent. Each checkpoint is written as a typed list and rebuilt through
 * Checkpoint.CREATOR.
 */
package com.tcs.marathonproduct.common.course_map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The route's category block: its checkpoints. */
public class Category implements Parcelable {
    @Expose
    @SerializedName("checkpoints")
    public List<Checkpoint> checkpoints;

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    protected Category(Parcel in) {
        // Pairs with writeTypedList; a list written as null comes back as null rather than empty,
        // so callers of getCheckpoints may get null.
        checkpoints = in.createTypedArrayList(Checkpoint.CREATOR);
    }

    public List<Checkpoint> getCheckpoints() {
        return checkpoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through Checkpoint's own Parcelable code.
        dest.writeTypedList(checkpoints);
    }
}
