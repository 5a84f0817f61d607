/*
 * Groups leaderboard runners under one gender string as a list of RunnerIndividual, and can be
 * parcelled. gender is written before the list and read back in that order. The list uses the
 * typed-list format, so it relies on RunnerIndividual.CREATOR to rebuild each entry.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;

import java.util.ArrayList;

public class LeaderboardResult implements Parcelable {
    public String gender;
    public ArrayList<RunnerIndividual> list;

    public LeaderboardResult(Parcel source) {
        gender = source.readString();
        // A list that was null when written comes back as null here, not as an empty list.
        list = source.createTypedArrayList(RunnerIndividual.CREATOR);
    }

    public static final Creator<LeaderboardResult> CREATOR = new Creator<LeaderboardResult>() {
        @Override
        public LeaderboardResult createFromParcel(Parcel source) {
            return new LeaderboardResult(source);
        }

        @Override
        public LeaderboardResult[] newArray(int size) {
            return new LeaderboardResult[size];
        }
    };

    /**
     * Static accessor that returns the same shared CREATOR instance.
     */
    public static Creator<LeaderboardResult> getCREATOR() {
        return CREATOR;
    }

    public String getGender() {
        return gender;
    }

    public ArrayList<RunnerIndividual> getList() {
        return list;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setList(ArrayList<RunnerIndividual> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gender);
        dest.writeTypedList(this.list);
    }
}
