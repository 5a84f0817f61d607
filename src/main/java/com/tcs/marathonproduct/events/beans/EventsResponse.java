/*
 * Carries the events list reply: a status, a list of CommonEventBean entries, and two ints named
 * distance and percentage. The object is parcelled field by field. EventsModel also stores it as
 * Gson JSON and parses it back.
 */
package com.tcs.marathonproduct.events.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class EventsResponse implements Parcelable
{
    public Status status;
    public ArrayList<CommonEventBean> eventList;
    public int distance;
    public int percentage;


    /**
     * Empty constructor for building the object without a Parcel, for example when Gson parses
     * cached JSON in EventsModel.
     */
    public EventsResponse(){

    }

    public EventsResponse(Parcel in)
    {
        // The reads must mirror writeToParcel: status, eventList, distance, percentage. Swapping
        // the two int reads would silently exchange their values.
        status = in.readParcelable(Status.class.getClassLoader());
        eventList = in.createTypedArrayList(CommonEventBean.CREATOR);
        distance = in.readInt();
        percentage = in.readInt();
    }

    public int getDistance() {
        return distance;
    }

    public ArrayList<CommonEventBean> getEventList() {
        return eventList;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEventList(ArrayList<CommonEventBean> eventList) {
        this.eventList = eventList;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public Status getStatus() {
        return status;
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
        dest.writeParcelable(status,flags);
        dest.writeTypedList(eventList);
        dest.writeInt(distance);
        dest.writeInt(percentage);
    }

    public static final Parcelable.Creator<EventsResponse> CREATOR = new Parcelable.Creator<EventsResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public EventsResponse createFromParcel(Parcel in) {
            return new EventsResponse(in);
        }

        public EventsResponse[] newArray(int size) {
            return (new EventsResponse[size]);
        }
    };

}
