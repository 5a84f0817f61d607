/*
 * Parcelable, Gson-mapped row for one runner: rank, name, bib, nationality and time, all kept as
 * strings, plus a gender field. Lists of these rows live in CategoryResult.
 */
package com.tcs.marathonproduct.results.past.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Runner implements Parcelable {

    @Expose
    @SerializedName("rank")
    public String rank;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("bib")
    public String bib;

    @Expose
    @SerializedName("nationality")
    public String nationality;

    @Expose
    @SerializedName("time")
    public String time;

    /**
     * Unlike the other fields it carries no Gson annotations; setGender lets callers fill it, and
     * it travels through the Parcel as the sixth string.
     */
    public String gender;

    public Runner() {
    }

    /**
     * Reads six strings in the order rank, name, bib, nationality, time, gender, which must stay
     * aligned with writeToParcel. For example, dropping gender on one side would leave the last
     * read without matching data.
     */
    public Runner(Parcel in) {
        rank = in.readString();
        name = in.readString();
        bib = in.readString();
        nationality = in.readString();
        time = in.readString();
        gender = in.readString();
    }

    public static final Creator<Runner> CREATOR = new Creator<Runner>() {
        @Override
        public Runner createFromParcel(Parcel in) {
            return new Runner(in);
        }

        @Override
        public Runner[] newArray(int size) {
            return new Runner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBib() {
        return bib;
    }

    public void setBib(String bib) {
        this.bib = bib;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each value is written as a string, null included, and readString restores a written null
        // as null.
        parcel.writeString(this.rank);
        parcel.writeString(this.name);
        parcel.writeString(this.bib);
        parcel.writeString(this.nationality);
        parcel.writeString(this.time);
        parcel.writeString(this.gender);
    }
}
