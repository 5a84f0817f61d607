/*
 * Holds one athlete entry of a record (type, name, nationality, timing and date, all as strings)
 * so that Gson can fill it from JSON and Android can pass it between components as a Parcelable.
 * The SerializedName values fix the JSON keys. writeToParcel and CREATOR must keep the same field
 * order, because a parcel is read back strictly in sequence.
 */
package com.tcs.marathonproduct.results.records.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Athlete implements Parcelable {

    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("nationality")
    @Expose
    public String nationality;
    @SerializedName("timing")
    @Expose
    public String timing;
    @SerializedName("date")
    @Expose
    public String date;
    /**
     * Rebuilds an Athlete by reading the five values in exactly the order writeToParcel wrote
     * them; swapping two reads would silently put, say, the name into nationality.
     */
    public final static Parcelable.Creator<Athlete> CREATOR = new Parcelable.Creator<Athlete>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Athlete createFromParcel(Parcel in) {
            Athlete instance = new Athlete();
            // writeValue records a null field as a null marker, and readValue returns null for it,
            // so absent strings survive the round trip.
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.nationality = ((String) in.readValue((String.class.getClassLoader())));
            instance.timing = ((String) in.readValue((String.class.getClassLoader())));
            instance.date = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Athlete[] newArray(int size) {
            return (new Athlete[size]);
        }

    }
            ;

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The nationality
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * @param nationality The nationality
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * @return The timing
     */
    public String getTiming() {
        return timing;
    }

    /**
     * @param timing The timing
     */
    public void setTiming(String timing) {
        this.timing = timing;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Zero tells Android that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all five strings as tagged values; this order is the contract that CREATOR reads
     * against.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(name);
        dest.writeValue(nationality);
        dest.writeValue(timing);
        dest.writeValue(date);
    }

}
