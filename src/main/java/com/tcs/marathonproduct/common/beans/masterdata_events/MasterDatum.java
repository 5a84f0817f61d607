/*
 * Describes one event from the master data response: its names, identifier, a leaderboard string,
 * category details and split checkpoints. Gson reads it from JSON, and it is parcelled for passing
 * between components. Fields go into the Parcel in a fixed order that differs from their
 * declaration order, with leaderBoard fourth, so the Parcel constructor and writeToParcel must be
 * changed together.
 */
package com.tcs.marathonproduct.common.beans.masterdata_events;

import com.tcs.marathonproduct.leaderboard.beans.CheckpointBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MasterDatum implements Parcelable
{

    @Expose
    @SerializedName("eventName")
    public String eventName;
    @Expose
    @SerializedName("apiName")
    public String apiName;
    @Expose
    @SerializedName("eventId")
    public String eventId;
    @Expose
    @SerializedName("categoryDetails")
    public List<CategoryDetail> categoryDetails = new ArrayList<CategoryDetail>();

    @Expose
    @SerializedName("leaderBoard")
    public  String leaderBoard;

    /**
     * The JSON key splitDetails fills this list, which the accessors expose under the name
     * CheckpointBeans.
     */
    @Expose
    @SerializedName("splitDetails")
    public List<CheckpointBean> splitDetails = new ArrayList<CheckpointBean>();
    public final static Creator<MasterDatum> CREATOR = new Creator<MasterDatum>() {


        public MasterDatum createFromParcel(Parcel in) {
            return new MasterDatum(in);
        }

        public MasterDatum[] newArray(int size) {
            return (new MasterDatum[size]);
        }
    };

    /**
     * Reads in the same order writeToParcel writes: four strings, then the typed category list,
     * then the split list; moving any one of these shifts every later read.
     */
    public MasterDatum(Parcel in) {
        this.eventName = in.readString();
        this.apiName = in.readString();
        this.eventId = in.readString();
        this.leaderBoard = in.readString();
        // Built through CategoryDetail.CREATOR to match writeTypedList; a list written as null
        // comes back as null rather than empty.
        this.categoryDetails = in.createTypedArrayList(CategoryDetail.CREATOR);
        // readList adds into the given list, so an empty one is created first; each element is
        // read back with CheckpointBean's class loader.
        this.splitDetails = new ArrayList<CheckpointBean>();
        in.readList(this.splitDetails, CheckpointBean.class.getClassLoader());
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

    /**
     * Returns the field itself, the list filled from the JSON key splitDetails, so changes to it
     * change this object.
     */
    public List<CheckpointBean> getCheckpointBeans() {
        return splitDetails;
    }

    public void setCheckpointBeans(List<CheckpointBean> splitDetails) {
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
        // Category details are written without per-element class names, which is why the reader
        // needs CategoryDetail.CREATOR; the split list goes through writeList and its generic
        // per-element value writing.
        dest.writeTypedList(this.categoryDetails);
        dest.writeList(this.splitDetails);
    }
}
