/*
 * Holds one search result row as nine string fields that can be passed between Android components
 * as a Parcelable; the Parcel constructor and writeToParcel must read and write the fields in the
 * same order.
 */
package com.tcs.marathonproduct.results.current.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentSearchResult implements Parcelable {
    public String category;
    public String rank;
    public String gunTime;
    public String event;
    public String name;
    public String gender;
    public String bib;
    public String netTime;
    public String country;

    /**
     * Leaves every field null, for callers that fill the row through setters.
     */
    public CurrentSearchResult() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them, category first and country
     * last; reordering either side shifts every value into the wrong field.
     */
    public CurrentSearchResult(Parcel in) {
        category = in.readString();
        rank = in.readString();
        gunTime = in.readString();
        event = in.readString();
        name = in.readString();
        gender = in.readString();
        bib = in.readString();
        netTime = in.readString();
        country = in.readString();
    }

    public String getBib() {
        return bib;
    }

    public String getCategory() {
        return category;
    }

    public String getCountry() {
        return country;
    }

    public String getEvent() {
        return event;
    }

    public String getGender() {
        return gender;
    }

    public String getGunTime() {
        return gunTime;
    }

    public String getName() {
        return name;
    }

    public String getNetTime() {
        return netTime;
    }

    public String getRank() {
        return rank;
    }

    public void setBib(String bib) {
        this.bib = bib;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGunTime(String gunTime) {
        this.gunTime = gunTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetTime(String netTime) {
        this.netTime = netTime;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Zero, because the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields survive the round trip as null.
        dest.writeString(category);
        dest.writeString(rank);
        dest.writeString(gunTime);
        dest.writeString(event);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(bib);
        dest.writeString(netTime);
        dest.writeString(country);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, including typed lists such
     * as the one in CurrentSearchResultMain.
     */
    public static final Creator<CurrentSearchResult> CREATOR = new Creator<CurrentSearchResult>() {
        @Override
        public CurrentSearchResult createFromParcel(Parcel in) {
            return new CurrentSearchResult(in);
        }

        @Override
        public CurrentSearchResult[] newArray(int size) {
            return new CurrentSearchResult[size];
        }
    };


}
