/*
 * Wraps a list of MasterDataBean entries so the whole set can be parcelled at once. The list is
 * written with writeTypedList and rebuilt with createTypedArrayList using MasterDataBean.CREATOR.
 * Each entry's own read and write order therefore decides the layout, and a null list stays null.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MainMasterData implements Parcelable {

    public ArrayList<MasterDataBean> data;

    public MainMasterData(Parcel in) {
        this.data = in.createTypedArrayList(MasterDataBean.CREATOR);
    }

    public static final Creator<MainMasterData> CREATOR = new Creator<MainMasterData>() {
        @Override
        public MainMasterData createFromParcel(Parcel in) {
            return new MainMasterData(in);
        }

        @Override
        public MainMasterData[] newArray(int size) {
            return new MainMasterData[size];
        }
    };

    public ArrayList<MasterDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<MasterDataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }
}
