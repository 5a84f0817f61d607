/*
 * Parcelable record of one checkpoint for a runner: split, time, time of day, pace, pace in miles
 * and an estimation, all held as strings.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.checkpoint;

import android.os.Parcel;
import android.os.Parcelable;

public class RunnerCheckPoint implements Parcelable {
    public String split, time, timeOfDay, pace, paceInMiles, estimation;

    /**
     * The only declared constructor reads from a Parcel, in the same order writeToParcel writes.
     */
    public RunnerCheckPoint(Parcel in) {
        this.split = in.readString();
        this.time = in.readString();
        this.timeOfDay = in.readString();
        this.pace = in.readString();
        this.paceInMiles = in.readString();
        this.estimation = in.readString();
    }

    public String getSplit() {
        return split;
    }

    public String getTime() {
        return time;
    }

    public String getTimeOfDay() {
        return timeOfDay;
    }

    public String getPace() {
        return pace;
    }

    public String getPaceInMiles() {
        return paceInMiles;
    }

    public String getEstimation() {
        return estimation;
    }

    public void setSplit(String split) {
        this.split = split;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeOfDay(String timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public void setPaceInMiles(String paceInMiles) {
        this.paceInMiles = paceInMiles;
    }

    public void setEstimation(String estimation) {
        this.estimation = estimation;
    }

    /**
     * Zero, because nothing here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Six strings are written: split, time, timeOfDay, pace, paceInMiles, estimation. Because
     * every field is a string, reading them in another order raises no error and just moves
     * values, for example pace into time. Both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.split);
        dest.writeString(this.time);
        dest.writeString(this.timeOfDay);
        dest.writeString(this.pace);
        dest.writeString(this.paceInMiles);
        dest.writeString(this.estimation);
    }

    /**
     * RunnerInfo uses this through createTypedArrayList to rebuild its checkpoint list.
     */
    public static final Creator<RunnerCheckPoint> CREATOR = new Creator<RunnerCheckPoint>() {
        @Override
        public RunnerCheckPoint createFromParcel(Parcel in) {
            return new RunnerCheckPoint(in);
        }

        @Override
        public RunnerCheckPoint[] newArray(int size) {
            return new RunnerCheckPoint[size];
        }
    };
}
