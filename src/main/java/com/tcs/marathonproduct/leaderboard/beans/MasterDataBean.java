/*
 * Holds eventId, leaderBoard, eventName, apiName, recordName and recordTime, plus two nested lists
 * of CategoryDetail and CheckpointBean, and can be parcelled. The Parcel constructor reads eight
 * values in the order writeToParcel writes them: three strings, then two typed lists, then three
 * more strings. Typed lists carry no class names, so each list is rebuilt with its element type's
 * CREATOR, and those types must read exactly what they write. Any change to the order on one side
 * must be made on the other as well.
 */
package com.tcs.marathonproduct.leaderboard.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.masterdata_events.CategoryDetail;

import java.util.ArrayList;

public class MasterDataBean implements Parcelable {
    public String eventId;
    public String leaderBoard;
    public String eventName;
    public ArrayList<CategoryDetail> categoryDetails;
    public ArrayList<CheckpointBean> splitDetails;
    public String apiName;
    public String recordName;
    public String recordTime;

    public MasterDataBean(Parcel in) {
        this.eventId = in.readString();
        this.leaderBoard = in.readString();
        this.eventName = in.readString();
        // categoryDetails and splitDetails sit between eventName and apiName in the stream. If
        // either nested type reads differently from how it writes, apiName, recordName and
        // recordTime are read from the wrong positions.
        this.categoryDetails = in.createTypedArrayList(CategoryDetail.CREATOR);
        this.splitDetails = in.createTypedArrayList(CheckpointBean.CREATOR);
        this.apiName = in.readString();
        this.recordName = in.readString();
        this.recordTime = in.readString();
    }

    /**
     * Static factory that Android uses to rebuild entries, including when MainMasterData calls
     * createTypedArrayList.
     */
    public static final Creator<MasterDataBean> CREATOR = new Creator<MasterDataBean>() {
        @Override
        public MasterDataBean createFromParcel(Parcel in) {
            return new MasterDataBean(in);
        }

        @Override
        public MasterDataBean[] newArray(int size) {
            return new MasterDataBean[size];
        }
    };

    public String getApiName() {
        return apiName;
    }

    public ArrayList<CategoryDetail> getCategoryDetails() {
        return categoryDetails;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLeaderBoard() {
        return leaderBoard;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public ArrayList<CheckpointBean> getSplitDetails() {
        return splitDetails;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setCategoryDetails(ArrayList<CategoryDetail> categoryDetails) {
        this.categoryDetails = categoryDetails;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setLeaderBoard(String leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setSplitDetails(ArrayList<CheckpointBean> splitDetails) {
        this.splitDetails = splitDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventId);
        dest.writeString(this.leaderBoard);
        dest.writeString(this.eventName);
        // A null list writes only a negative length, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(this.categoryDetails);
        dest.writeTypedList(this.splitDetails);
        dest.writeString(this.apiName);
        dest.writeString(this.recordName);
        dest.writeString(this.recordTime);
    }
}
