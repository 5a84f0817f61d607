/*
 * Bundles a time string, a race time string, a Status object and a list of Module pairs into one
 * Parcelable. The status is written first as a nested Parcelable, then the two strings, then the
 * typed list, and the Parcel constructor reads them back in that same order.
 */
package com.tcs.tatasteel.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class Timer implements Parcelable {

    public String time;
    public Status status;
    public String raceTime;
    public ArrayList<Module> dataList;


    public Timer(Parcel in) {
        // Uses Status's own class loader so the nested Parcelable's class can be resolved when
        // unparcelling.
        status = in.readParcelable(Status.class.getClassLoader());
        time = in.readString();
        raceTime = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        dataList = in.createTypedArrayList(Module.CREATOR);
    }

    public static final Creator<Timer> CREATOR = new Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel in) {
            return new Timer(in);
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };

    public Timer() {}

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getRaceTime() {
        return raceTime;
    }

    public void setRaceTime(String raceTime) {
        this.raceTime = raceTime;
    }

    public ArrayList<Module> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<Module> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeString(time);
        dest.writeString(raceTime);
        dest.writeTypedList(dataList);
    }
}
