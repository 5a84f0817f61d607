package com.tcs.marathonproduct.common.beans.masterdata_events;

import android.os.Parcel;
import android.os.Parcelable;

import c.e.c.d0.a_2;
import c.e.c.d0.c_2;

import java.util.ArrayList;
import java.util.List;

public class MasterDatum implements Parcelable
{

    @a_2
    @c_2("eventName")
    public String eventName;
    @a_2
    @c_2("apiName")
    public String apiName;
    @a_2
    @c_2("eventId")
    public String eventId;
    @a_2
    @c_2("categoryDetails")
    public List<CategoryDetail> categoryDetails = new ArrayList<CategoryDetail>();

    @a_2
    @c_2("leaderBoard")
    public  String leaderBoard;

    @a_2
    @c_2("splitDetails")
    public List<SplitDetail> splitDetails = new ArrayList<SplitDetail>();
    public final static Creator<MasterDatum> CREATOR = new Creator<MasterDatum>() {


        public MasterDatum createFromParcel(Parcel in) {
            return new MasterDatum(in);
        }

        public MasterDatum[] newArray(int size) {
            return (new MasterDatum[size]);
        }
    };

    public MasterDatum(Parcel in) {
        this.eventName = in.readString();
        this.apiName = in.readString();
        this.eventId = in.readString();
        this.leaderBoard = in.readString();
        this.categoryDetails = in.createTypedArrayList(CategoryDetail.CREATOR);
        this.splitDetails = new ArrayList<SplitDetail>();
        in.readList(this.splitDetails, SplitDetail.class.getClassLoader());
    }

    public MasterDatum() {

    }

    /**
     *
     * @return
     *     The eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     *
     * @param eventName
     *     The eventName
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     *
     * @return
     *     The apiName
     */
    public String getApiName() {
        return apiName;
    }

    /**
     *
     * @param apiName
     *     The apiName
     */
    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     *
     * @return
     *     The eventId
     */
    public String getEventId() {
        return eventId;
    }

    /**
     *
     * @param eventId
     *     The eventId
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     *
     * @return
     *     The categoryDetails
     */
    public List<CategoryDetail> getCategoryDetails() {
        return categoryDetails;
    }

    /**
     *
     * @param categoryDetails
     *     The categoryDetails
     */
    public void setCategoryDetails(List<CategoryDetail> categoryDetails) {
        this.categoryDetails = categoryDetails;
    }

    public String getLeaderBoard() {
        return leaderBoard;
    }

    public void setLeaderBoard(String leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    public List<SplitDetail> getSplitDetails() {
        return splitDetails;
    }

    public void setSplitDetails(List<SplitDetail> splitDetails) {
        this.splitDetails = splitDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventName);
        dest.writeString(this.apiName);
        dest.writeString(this.eventId);
        dest.writeString(this.leaderBoard);
        dest.writeTypedList(this.categoryDetails);
        dest.writeList(this.splitDetails);
    }
}
