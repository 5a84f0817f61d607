/*
 * Wraps a runner search reply, a Status plus the list of matching runners, and makes the whole
 * reply parcelable. The model checks the status code first and only uses RunnerList when that code
 * is "0".
 */
package com.tcs.marathonproduct.tracking_and_search.beans.runner;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class RunnerParent implements Parcelable {

    public Status status;

    public ArrayList<RunnerIndividual> RunnerList;

    public RunnerParent(){

    }

    public RunnerParent(Parcel in) {
        // The order must match writeToParcel: status first, then the list. The Status class loader
        // is passed so the nested Parcelable can be rebuilt.
        status = in.readParcelable(Status.class.getClassLoader());
        // A list written as null comes back as null, not as an empty list.
        RunnerList = in.createTypedArrayList(RunnerIndividual.CREATOR);
    }

    public static final Creator<RunnerParent> CREATOR = new Creator<RunnerParent>() {
        @Override
        public RunnerParent createFromParcel(Parcel in) {
            return new RunnerParent(in);
        }

        @Override
        public RunnerParent[] newArray(int size) {
            return new RunnerParent[size];
        }
    };

    public ArrayList<RunnerIndividual> getRunnerList() {
        return RunnerList;
    }

    public Status getStatus() {
        return status;
    }

    public void setRunnerList(ArrayList<RunnerIndividual> runnerList) {
        RunnerList = runnerList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeTypedList(RunnerList);
    }
}
