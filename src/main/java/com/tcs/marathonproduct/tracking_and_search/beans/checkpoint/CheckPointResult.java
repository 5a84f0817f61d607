/*
 * Parcelable result of a checkpoint lookup: a server time string, a status and a list of
 * RunnerInfo records, each carrying its own checkpoint splits.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.checkpoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class CheckPointResult implements Parcelable {
    public String currentTime;
    public Status status;
    /**
     * The field shares its name with the RunnerInfo class. It starts as an empty list, so
     * getRunnerInfo on a default-built result returns an empty list rather than null.
     */
    public ArrayList<RunnerInfo> RunnerInfo = new ArrayList<>();

    public String getCurrentTime() {
        return currentTime;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<RunnerInfo> getRunnerInfo() {
        return RunnerInfo;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setRunnerInfo(ArrayList<RunnerInfo> runnerInfo) {
        this.RunnerInfo = runnerInfo;
    }

    public CheckPointResult() {

    }

    public CheckPointResult(Parcel in) {
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.currentTime = in.readString();
        // qualified because the field of the same name hides the class here
        this.RunnerInfo = in.createTypedArrayList(com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.RunnerInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is status, currentTime, then the runner list, matching the Parcel constructor. Status
     * goes through writeParcelable with its class name and is read back with Status's class
     * loader. Each runner is rebuilt by RunnerInfo.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeString(this.currentTime);
        dest.writeTypedList(this.RunnerInfo);
    }

    public static final Parcelable.Creator<CheckPointResult> CREATOR = new Parcelable
            .Creator<CheckPointResult>() {
        @Override
        public CheckPointResult createFromParcel(Parcel in) {
            return new CheckPointResult(in);
        }

        @Override
        public CheckPointResult[] newArray(int size) {
            return new CheckPointResult[size];
        }
    };
}
