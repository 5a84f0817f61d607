/*
 * Holds one tag_name and value string pair so Android can pass it between components as a
 * Parcelable. The Parcel constructor reads tag_name and then value, and writeToParcel writes them
 * in the same order, so both must change together or the two values swap on the receiving side.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class LatestCheckpointData implements Parcelable {
    public String tag_name;
    public String value;

    public LatestCheckpointData(Parcel in) {
        this.tag_name = in.readString();
        this.value = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<LatestCheckpointData> CREATOR = new Creator<LatestCheckpointData>() {
        @Override
        public LatestCheckpointData createFromParcel(Parcel in) {
            return new LatestCheckpointData(in);
        }

        @Override
        public LatestCheckpointData[] newArray(int size) {
            return new LatestCheckpointData[size];
        }
    };

    public String getTag_name() {
        return tag_name;
    }

    public String getValue() {
        return value;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_name);
        dest.writeString(this.value);
    }
}
