/*
 * Groups the records for one race type and distance, filled from JSON by Gson and passed between
 * Android components as a Parcelable. It sits inside Records.data, and its records list holds
 * Record objects, each with its athletes.
 */
package com.tcs.marathonproduct.results.records.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum implements Parcelable {

    @SerializedName("racetype")
    @Expose
    public String racetype;
    @SerializedName("distance")
    @Expose
    public String distance;
    /**
     * Starts as an empty list, so Gson leaves it empty when the key is absent and createFromParcel
     * has a list to read into.
     */
    @SerializedName("records")
    @Expose
    public List<Record> records = new ArrayList<Record>();
    public final static Parcelable.Creator<Datum> CREATOR = new Parcelable.Creator<Datum>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Datum createFromParcel(Parcel in) {
            Datum instance = new Datum();
            instance.racetype = ((String) in.readValue((String.class.getClassLoader())));
            instance.distance = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends into the existing list, so the field must be non-null at this
            // point; Record's class loader lets the parcel recreate Record items.
            in.readList(instance.records, (Record.class.getClassLoader()));
            return instance;
        }

        public Datum[] newArray(int size) {
            return (new Datum[size]);
        }

    }
            ;

    /**
     * @return The racetype
     */
    public String getRacetype() {
        return racetype;
    }

    /**
     * @param racetype The racetype
     */
    public void setRacetype(String racetype) {
        this.racetype = racetype;
    }

    /**
     * @return The distance
     */
    public String getDistance() {
        return distance;
    }

    /**
     * @param distance The distance
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * @return The records
     */
    public List<Record> getRecords() {
        return records;
    }

    /**
     * @param records The records
     */
    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes racetype, distance and then the list, the same order in which createFromParcel reads
     * them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(racetype);
        dest.writeValue(distance);
        dest.writeList(records);
    }

}
