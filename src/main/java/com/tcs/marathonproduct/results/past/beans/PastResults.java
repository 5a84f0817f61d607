/*
 * Parcelable, Gson-mapped bundle of one year's PastResult entries; it is the element type of
 * past_results_array in PastResultsResponse.
 */
package com.tcs.marathonproduct.results.past.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PastResults implements Parcelable {

    @Expose
    @SerializedName("year")
    public String year   ;

    /**
     * Bound to the JSON key past_results; the getter and setter use camel-case names but act on
     * this same field.
     */
    @Expose
    @SerializedName("past_results")
    public List<PastResult> past_results = new ArrayList<>();
    public PastResults() {
    }

    public PastResults(Parcel in) {
        year = in.readString();
        // Pairs with writeTypedList in writeToParcel; each PastResult is built by its CREATOR
        // after year has been read.
        past_results = in.createTypedArrayList(PastResult.CREATOR);
    }

    public static final Creator<PastResults> CREATOR = new Creator<PastResults>() {
        @Override
        public PastResults createFromParcel(Parcel in) {
            return new PastResults(in);
        }

        @Override
        public PastResults[] newArray(int size) {
            return new PastResults[size];
        }
    };

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<PastResult> getPastResults() {
        return past_results;
    }

    public void setPastResults(List<PastResult> past_results) {
        this.past_results = past_results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Year goes first, matching the Parcel constructor's read order.
        parcel.writeString(this.year);
        parcel.writeTypedList(this.past_results);
    }
}
