/*
 * Parcelable, Gson-mapped past event made of its event_name and the Category list beneath it, and
 * carried inside PastResults.
 */
package com.tcs.marathonproduct.results.past.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PastResult implements Parcelable {

    @Expose
    @SerializedName("event_name")
    public String event_name;

    @Expose
    @SerializedName("categories")
    public List<Category> categories = new ArrayList<>();


    public PastResult() {
    }

    public PastResult(Parcel in) {
        event_name = in.readString();
        // createTypedArrayList builds each Category through Category.CREATOR, so it must pair with
        // writeTypedList below. It returns a new list that replaces the default one, and a null
        // list written by writeTypedList comes back as null.
        categories = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<PastResult> CREATOR = new Creator<PastResult>() {
        @Override
        public PastResult createFromParcel(Parcel in) {
            return new PastResult(in);
        }

        @Override
        public PastResult[] newArray(int size) {
            return new PastResult[size];
        }
    };

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.event_name);
        // Writes no class name per element, unlike writeList in Category, so the reading side must
        // know the element type.
        parcel.writeTypedList(this.categories);
    }
}
