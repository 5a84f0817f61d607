/*
 * Wraps a list of CurrentSearchResult rows together with a Status and parcels both, list first,
 * then status.
 */
package com.tcs.marathonproduct.results.current.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class CurrentSearchResultMain implements Parcelable {

    public ArrayList<CurrentSearchResult> result;
    public Status status;

    public CurrentSearchResultMain() {
    }

    public CurrentSearchResultMain(Parcel in) {
        // The typed list is rebuilt through CurrentSearchResult.CREATOR, and a list written as
        // null comes back null.
        result = in.createTypedArrayList(CurrentSearchResult.CREATOR);
        // Status is read with its own class loader, matching writeParcelable below, which records
        // the class name ahead of the data.
        status = in.readParcelable(Status.class.getClassLoader());
    }

    public static final Creator<CurrentSearchResultMain> CREATOR = new Creator<CurrentSearchResultMain>() {
        @Override
        public CurrentSearchResultMain createFromParcel(Parcel in) {
            return new CurrentSearchResultMain(in);
        }

        @Override
        public CurrentSearchResultMain[] newArray(int size) {
            return new CurrentSearchResultMain[size];
        }
    };

    public ArrayList<CurrentSearchResult> getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(ArrayList<CurrentSearchResult> result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the order in the Parcel constructor: list, then status.
        dest.writeTypedList(result);
        dest.writeParcelable(status, flags);
    }
}
