/*
 * Carries the event list response: a status, the list of CommonEventBean entries, and two integer
 * values named distance and percentage, filled by Gson from JSON. It is the result type of the
 * course map event list call and can be written to a Parcel. In the Parcel, fields go in the order
 * status, distance, percentage, eventList, not the declaration order.
 */
package com.tcs.marathonproduct.common.course_map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;
import java.util.List;

public class EventsList implements Parcelable
{

    @Expose
    @SerializedName("status")
    public Status status;
    @Expose
    @SerializedName("eventList")
    public List<CommonEventBean> eventList = new ArrayList<CommonEventBean>();
    /**
     * Boxed Integer, so a value missing from the JSON stays null; writeValue and readValue carry
     * that null through a Parcel.
     */
    @Expose
    @SerializedName("distance")
    public Integer distance;
    @Expose
    @SerializedName("percentage")
    public Integer percentage;

    public final static Creator<EventsList> CREATOR = new Creator<EventsList>() {


        public EventsList createFromParcel(Parcel in) {
            return new EventsList(in);
        }

        public EventsList[] newArray(int size) {
            return (new EventsList[size]);
        }
    };

    public EventsList() {

    }

    /**
     * Reads must follow writeToParcel's order exactly; the event list comes last and is rebuilt
     * through CommonEventBean.CREATOR.
     */
    public EventsList(Parcel in) {
        this.status = ((Status) in.readParcelable((Status.class.getClassLoader())));
        this.distance = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.percentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // A list written as null returns as null here, replacing the empty default list from the
        // field initializer.
        this.eventList = in.createTypedArrayList(CommonEventBean.CREATOR);
    }

    /**
     *
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     *
     * @param status
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     *
     * @return
     *     The eventList
     */
    public List<CommonEventBean> getEventList() {
        return eventList;
    }

    /**
     *
     * @param eventList
     *     The eventList
     */
    public void setEventList(List<CommonEventBean> eventList) {
        this.eventList = eventList;
    }

    /**
     *
     * @return
     *     The distance
     */
    public Integer getDistance() {
        return distance;
    }

    /**
     *
     * @param distance
     *     The distance
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     *
     * @return
     *     The percentage
     */
    public Integer getPercentage() {
        return percentage;
    }

    /**
     *
     * @param percentage
     *     The percentage
     */
    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeValue(distance);
        dest.writeValue(percentage);
        // Written with writeTypedList, so the reader needs CommonEventBean.CREATOR instead of
        // per-element class names.
        dest.writeTypedList(eventList);
    }

}
