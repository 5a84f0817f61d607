/*
 * Top-level records reply: a list of Datum under the JSON key "data". It is parcelable, so the
 * whole tree of Datum, Record and Athlete can be passed as one object.
 */
package com.tcs.marathonproduct.results.records.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Records implements Parcelable {

    @SerializedName("data")
    @Expose
    public List<Datum> data = new ArrayList<Datum>();
    public final static Parcelable.Creator<Records> CREATOR = new Parcelable.Creator<Records>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Records createFromParcel(Parcel in) {
            Records instance = new Records();
            // Fills the pre-built empty list; Datum's class loader is needed to recreate its
            // items.
            in.readList(instance.data, (Datum.class.getClassLoader()));
            return instance;
        }

        public Records[] newArray(int size) {
            return (new Records[size]);
        }

    }
            ;

    /**
     * @return The data
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(data);
    }

}
