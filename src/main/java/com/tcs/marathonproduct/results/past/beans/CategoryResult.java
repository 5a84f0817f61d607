/*
 * Parcelable, Gson-mapped group of Runner entries under one gender value, held in the results list
 * of Category.
 */
package com.tcs.marathonproduct.results.past.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryResult implements Parcelable {
    @Expose
    @SerializedName("gender")
    public String gender;

    /**
     * Starts as an empty list, so a reply without the list key still yields a non-null list.
     */
    @Expose
    @SerializedName("list")
    public List<Runner> list = new ArrayList<>();


    public CategoryResult() {
    }

    /**
     * Reads gender and then the list, the same order writeToParcel uses; each Runner is restored
     * through Runner's class loader.
     */
    public CategoryResult(Parcel in) {
        gender = in.readString();
        list = new ArrayList<>();
        in.readList(list, Runner.class.getClassLoader());
    }

    public static final Creator<CategoryResult> CREATOR = new Creator<CategoryResult>() {
        @Override
        public CategoryResult createFromParcel(Parcel in) {
            return new CategoryResult(in);
        }

        @Override
        public CategoryResult[] newArray(int size) {
            return new CategoryResult[size];
        }
    };

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public List<Runner> getList() {
        return list;
    }

    public void setList(List<Runner> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor; writeList pairs with the readList call
        // there.
        parcel.writeString(this.gender);
        parcel.writeList(this.list);
    }
}
