/*
 * Top-level reply for past results: a Status plus a list of PastResults, mapped by Gson and
 * passable through a Parcel. The list nests PastResults, then PastResult, Category, CategoryResult
 * and finally Runner.
 */
package com.tcs.marathonproduct.results.past.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;
import java.util.List;

public class PastResultsResponse implements Parcelable  {

    @Expose
    @SerializedName("status")
    public Status status;

    @Expose
    @SerializedName("past_results_array")
    public List<PastResults> past_results_array = new ArrayList<>();


    public PastResultsResponse() {
    }

    public PastResultsResponse(Parcel in) {
        // Status is read with readParcelable, so Status must be Parcelable and must be written
        // with writeParcelable before the list, as writeToParcel does.
        status  = in.readParcelable(Status.class.getClassLoader());
        past_results_array = new ArrayList<>();
        // readList pairs with writeList below; each element is restored through the class loader
        // of PastResults.
        in.readList(past_results_array, PastResults.class.getClassLoader());
    }

    public static final Creator<PastResultsResponse> CREATOR = new Creator<PastResultsResponse>() {
        @Override
        public PastResultsResponse createFromParcel(Parcel in) {
            return new PastResultsResponse(in);
        }

        @Override
        public PastResultsResponse[] newArray(int size) {
            return new PastResultsResponse[size];
        }
    };

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<PastResults> getPastResultsArray() {
        return past_results_array;
    }

    /**
     * The setter keeps the JSON-style name while the getter is getPastResultsArray; both act on
     * past_results_array.
     */
    public void setPast_results_array(List<PastResults> past_results_array) {
        this.past_results_array = past_results_array;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Status first, then the list, matching the read order in the Parcel constructor.
        parcel.writeParcelable(this.status, i);
        parcel.writeList(this.past_results_array);
    }
}
