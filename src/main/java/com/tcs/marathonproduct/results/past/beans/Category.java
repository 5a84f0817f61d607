/*
 * Parcelable, Gson-mapped holder that pairs a category label with its per-gender CategoryResult
 * lists, and is nested inside PastResult.
 */
package com.tcs.marathonproduct.results.past.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {
    @Expose
    @SerializedName("category")
    public String category;

    /**
     * Starts as an empty list, so a reply that omits the results key still leaves a non-null list.
     */
    @Expose
    @SerializedName("results")
    public List<CategoryResult> results = new ArrayList<>();


    public Category() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: category first, then the list.
     * readList fills the fresh list and resolves each CategoryResult with that class's loader.
     */
    public Category(Parcel in) {
        category = in.readString();
        results = new ArrayList<>();
        in.readList(results, CategoryResult.class.getClassLoader());
    }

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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<CategoryResult> getResults() {
        return results;
    }

    public void setResults(List<CategoryResult> results) {
        this.results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor; writeList stores each element as a generic
        // value, which pairs with readList rather than with the typed-list calls PastResult uses.
        parcel.writeString(this.category);
        parcel.writeList(this.results);
    }
}
