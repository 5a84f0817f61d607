/*
 * Wraps a Status and a LatestCheckpointData so a whole response can travel as one Parcelable. Each
 * nested object is written with writeParcelable, which records its class name, and is read back
 * with readParcelable using that class's loader.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

public class LatestCheckpointResponse implements Parcelable {
    public Status status;
    public LatestCheckpointData data;

    /**
     * The read order must match writeToParcel, with status first and then data; a field written as
     * null comes back as null.
     */
    public LatestCheckpointResponse(Parcel source) {
        status = source.readParcelable(Status.class.getClassLoader());
        data = source.readParcelable(LatestCheckpointData.class.getClassLoader());
    }

    public static final Creator<LatestCheckpointResponse> CREATOR = new Creator<LatestCheckpointResponse>() {
        @Override
        public LatestCheckpointResponse createFromParcel(Parcel source) {
            return new LatestCheckpointResponse(source);
        }

        @Override
        public LatestCheckpointResponse[] newArray(int size) {
            return new LatestCheckpointResponse[size];
        }
    };

    public LatestCheckpointData getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setData(LatestCheckpointData data) {
        this.data = data;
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
        // flags are passed down so the nested objects see the same write context as this one.
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.data, flags);
    }
}
