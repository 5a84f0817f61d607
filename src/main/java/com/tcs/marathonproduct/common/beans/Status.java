/*
 * Holds the status block of a server answer. Gson fills the code and message fields from the
 * matching JSON keys. Being Parcelable, a Status can be placed in a Bundle or Intent. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.tcs.marathonproduct.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The status block of every server answer: code "0" is success. */
public class Status implements Parcelable {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    public Status() {
    }

    protected Status(Parcel in) {
        // Reads in the same order writeToParcel writes, code then message; swapping one order
        // without the other swaps the two values.
        code = in.readString();
        message = in.readString();
    }

    /**
     * Android uses this to rebuild a Status, or an array of them, from a Parcel.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }
}
