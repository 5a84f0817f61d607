/*
 * Holds six strings for one leaderboard row: name, bib, gender, finishTime, country and chip_code,
 * and can be parcelled. The Parcel constructor and writeToParcel walk the fields in exactly that
 * order. Inserting, removing or reordering a field on only one side would shift every later value
 * into the wrong field. The empty constructor leaves all fields null for setters to fill.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderboardResultList implements Parcelable {
    public String name;
    public String bib;
    public String gender;
    public String finishTime;
    public String country;
    public String chip_code;

    /**
     * Used where an instance is built field by field and not unparcelled; every field starts as
     * null.
     */
    public LeaderboardResultList(){

    }

    public LeaderboardResultList(Parcel source) {
        name = source.readString();
        bib = source.readString();
        gender = source.readString();
        finishTime = source.readString();
        country = source.readString();
        chip_code = source.readString();
    }

    public static final Creator<LeaderboardResultList> CREATOR = new Creator<LeaderboardResultList>() {
        @Override
        public LeaderboardResultList createFromParcel(Parcel source) {
            return new LeaderboardResultList(source);
        }

        @Override
        public LeaderboardResultList[] newArray(int size) {
            return new LeaderboardResultList[size];
        }
    };

    public String getBib() {
        return bib;
    }

    public String getChip_code() {
        return chip_code;
    }

    public String getCountry() {
        return country;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public void setBib(String bib) {
        this.bib = bib;
    }

    public void setChip_code(String chip_code) {
        this.chip_code = chip_code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.bib);
        dest.writeString(this.gender);
        dest.writeString(this.finishTime);
        dest.writeString(this.country);
        dest.writeString(this.chip_code);
    }

}
