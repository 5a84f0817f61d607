/*
 * Holds one runner's details as strings and lets them pass between Android components as a
 * Parcelable. writeToParcel writes the eleven fields in a fixed order. The Parcel constructor,
 * which CREATOR calls when a parcel is unpacked, reads them back in that same order. Search
 * replies carry lists of these objects inside RunnerParent.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.runner;

import android.os.Parcel;
import android.os.Parcelable;

public class RunnerIndividual implements Parcelable {

    public String name;
    public String nation;
    public String chip_code;
    public String event;
    public String category;
    public String race_no;
    public String gender;
    public String bib_no;
    public String color;
    public String time;
    public String finishTime;

    /**
     * Leaves every field null until the setters or direct writes to the public fields fill them.
     */
    public RunnerIndividual(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field. For
     * example, swapping name and nation here alone would show each runner's nation as the name.
     */
    public RunnerIndividual(Parcel in) {
        name = in.readString();
        nation = in.readString();
        chip_code = in.readString();
        event = in.readString();
        category = in.readString();
        race_no = in.readString();
        gender = in.readString();
        bib_no = in.readString();
        color = in.readString();
        time = in.readString();
        finishTime = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<RunnerIndividual> CREATOR = new Creator<RunnerIndividual>() {
        @Override
        public RunnerIndividual createFromParcel(Parcel in) {
            return new RunnerIndividual(in);
        }

        @Override
        public RunnerIndividual[] newArray(int size) {
            return new RunnerIndividual[size];
        }
    };

    public String getBib_no() {
        return bib_no;
    }

    public String getCategory() {
        return category;
    }

    public String getChip_code() {
        return chip_code;
    }

    public String getColor() {
        return color;
    }

    public String getEvent() {
        return event;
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

    public String getNation() {
        return nation;
    }

    public String getRace_no() {
        return race_no;
    }

    public String getTime() {
        return time;
    }

    public void setBib_no(String bib_no) {
        this.bib_no = bib_no;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChip_code(String chip_code) {
        this.chip_code = chip_code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEvent(String event) {
        this.event = event;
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

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setRace_no(String race_no) {
        this.race_no = race_no;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, with finishTime last
        // on both sides.
        dest.writeString(name);
        dest.writeString(nation);
        dest.writeString(chip_code);
        dest.writeString(event);
        dest.writeString(category);
        dest.writeString(race_no);
        dest.writeString(gender);
        dest.writeString(bib_no);
        dest.writeString(color);
        dest.writeString(time);
        dest.writeString(finishTime);
    }
}
