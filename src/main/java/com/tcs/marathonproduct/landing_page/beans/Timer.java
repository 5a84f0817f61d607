/*
 * Response of the Time POST: a status, the current time and race time strings, and a list of
 * Module entries. LandingPageModel.getTimer saves the modules and both times, then passes the
 * whole object to the presenter. Parcelable support lets the object be handed on intact.
 */
package com.tcs.marathonproduct.landing_page.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class Timer implements Parcelable {

    public Status status;
    public String time;

    public String raceTime;

    public ArrayList<Module> dataList;


    public ArrayList<Module> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<Module> dataList) {
        this.dataList = dataList;
    }

    public String getRaceTime() {
        return raceTime;
    }

    public void setRaceTime(String raceTime) {
        this.raceTime = raceTime;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the private constructor: status, time, raceTime, then the
        // typed module list.
        dest.writeParcelable(this.status, flags);
        dest.writeString(this.time);
        dest.writeString(this.raceTime);
        // writeTypedList marks a null list with -1, and createTypedArrayList reads that back as
        // null, so a missing list stays null rather than becoming empty.
        dest.writeTypedList(this.dataList);
    }

    public Timer() {
    }

    private Timer(Parcel in) {
        // The Status class loader is needed because readParcelable must create a Status from its
        // stored class name.
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.time = in.readString();
        this.raceTime = in.readString();
        this.dataList = in.createTypedArrayList(Module.CREATOR);
    }

    public static final Parcelable.Creator<Timer> CREATOR = new Parcelable.Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel source) {
            return new Timer(source);
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };
}
