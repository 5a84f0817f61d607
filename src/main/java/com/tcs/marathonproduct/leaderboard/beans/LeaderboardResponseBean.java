/*
 * Holds a leaderboard response as a list of LeaderboardResult groups, a Status and the
 * currentSplit string, and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must both keep the order result, status, currentSplit. The
 * no-argument constructor leaves every field null for setters to fill.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class LeaderboardResponseBean implements Parcelable {
    public ArrayList<LeaderboardResult> result;
    public Status status;
    public String currentSplit;

    public LeaderboardResponseBean(Parcel source) {
        // createTypedArrayList returns null when writeTypedList was given a null list, so result
        // can be null after unparcelling.
        result = source.createTypedArrayList(LeaderboardResult.CREATOR);
        status = source.readParcelable(Status.class.getClassLoader());
        currentSplit = source.readString();
    }

    public LeaderboardResponseBean() {

    }

    public static final Creator<LeaderboardResponseBean> CREATOR = new Creator<LeaderboardResponseBean>() {
        @Override
        public LeaderboardResponseBean createFromParcel(Parcel source) {
            return new LeaderboardResponseBean(source);
        }

        @Override
        public LeaderboardResponseBean[] newArray(int size) {
            return new LeaderboardResponseBean[size];
        }
    };

    public String getCurrentSplit() {
        return currentSplit;
    }

    public ArrayList<LeaderboardResult> getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setCurrentSplit(String currentSplit) {
        this.currentSplit = currentSplit;
    }

    public void setResult(ArrayList<LeaderboardResult> result) {
        this.result = result;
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
        // Writes a length prefix and then each element's own writeToParcel output with no class
        // names, which matches createTypedArrayList with LeaderboardResult.CREATOR.
        dest.writeTypedList(this.result);
        dest.writeParcelable(this.status, flags);
        dest.writeString(this.currentSplit);
    }
}
