/*
 * One record of a given type with the athletes who hold it, as a Gson-mapped Parcelable nested in
 * Datum.records.
 */
package com.tcs.marathonproduct.results.records.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Record implements Parcelable {

    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Starts empty so that createFromParcel can append athletes into it via readList.
     */
    @SerializedName("athlete")
    @Expose
    public List<Athlete> athlete = new ArrayList<Athlete>();
    public final static Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Record createFromParcel(Parcel in) {
            Record instance = new Record();
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.athlete, (Athlete.class.getClassLoader()));
            return instance;
        }

        public Record[] newArray(int size) {
            return (new Record[size]);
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
     * @return The athlete
     */
    public List<Athlete> getAthlete() {
        return athlete;
    }

    /**
     * @param athlete The athlete
     */
    public void setAthlete(List<Athlete> athlete) {
        this.athlete = athlete;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the type first and then the athlete list, matching the read order in CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeList(athlete);
    }

}
