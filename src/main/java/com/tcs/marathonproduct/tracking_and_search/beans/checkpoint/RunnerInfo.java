/*
 * Parcelable record of one runner found by a checkpoint search: identity fields, timing strings
 * and the list of RunnerCheckPoint entries. It is nested inside CheckPointResult and rebuilt from
 * a Parcel through CREATOR.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.checkpoint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RunnerInfo implements Parcelable {
    public String name, sex, bib, chip_code, country, time, lastCrossed, eventType;
    /**
     * The initial empty list is replaced in the Parcel constructor, so after a round trip of a
     * null list this field is null.
     */
    public ArrayList<RunnerCheckPoint> checkPoint = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBib() {
        return bib;
    }

    public String getChip_code() {
        return chip_code;
    }

    public String getCountry() {
        return country;
    }

    public String getTime() {
        return time;
    }

    public String getLastCrossed() {
        return lastCrossed;
    }

    public String getEventType() {
        return eventType;
    }

    public ArrayList<RunnerCheckPoint> getRunnerCheckPoint() {
        return checkPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setLastCrossed(String lastCrossed) {
        this.lastCrossed = lastCrossed;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setRunnerCheckPoint(ArrayList<RunnerCheckPoint> checkPoint) {
        this.checkPoint = checkPoint;
    }

    /**
     * The only declared constructor reads eight strings and then the checkpoint list, in
     * writeToParcel's order.
     */
    public RunnerInfo(Parcel in) {
        this.name = in.readString();
        this.sex = in.readString();
        this.bib = in.readString();
        this.country = in.readString();
        this.lastCrossed = in.readString();
        this.time = in.readString();
        this.eventType = in.readString();
        this.chip_code = in.readString();
        this.checkPoint = in.createTypedArrayList(RunnerCheckPoint.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is name, sex, bib, country, lastCrossed, time, eventType, chip_code, then
     * checkPoint, which is not the declaration order; only agreement with the constructor matters.
     * For example, chip_code is declared fourth but written eighth. Writing it fourth here without
     * changing the constructor would make country read the chip code.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.bib);
        dest.writeString(this.country);
        dest.writeString(this.lastCrossed);
        dest.writeString(this.time);
        dest.writeString(this.eventType);
        dest.writeString(this.chip_code);
        // Each checkpoint is written by its own writeToParcel and read back with
        // RunnerCheckPoint.CREATOR.
        dest.writeTypedList(this.checkPoint);
    }

    public static final Parcelable.Creator<RunnerInfo> CREATOR = new Parcelable
            .Creator<RunnerInfo>() {
        @Override
        public RunnerInfo createFromParcel(Parcel in) {
            return new RunnerInfo(in);
        }

        @Override
        public RunnerInfo[] newArray(int size) {
            return new RunnerInfo[size];
        }
    };
}
