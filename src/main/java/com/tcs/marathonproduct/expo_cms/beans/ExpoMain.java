/*
 * Wraps the expo list reply, which is a status and a typed list of ExpoEventList entries, so it
 * can pass between Android components as a Parcelable. The status is written and read first, then
 * the list.
 */
package com.tcs.marathonproduct.expo_cms.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class ExpoMain implements Parcelable {

    public Status status;
    public ArrayList<ExpoEventList> eventList;

    public ArrayList<ExpoEventList> getEventList() {
        return eventList;
    }

    public Status getStatus() {
        return status;
    }

    public void setEventList(ArrayList<ExpoEventList> eventList) {
        this.eventList = eventList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ExpoMain(Parcel parcel){
        status = parcel.readParcelable(Status.class.getClassLoader());
        // Each element is built with ExpoEventList.CREATOR. A list written as null comes back as
        // null rather than empty.
        eventList = parcel.createTypedArrayList(ExpoEventList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(status,flags);
        // writeTypedList calls each element's writeToParcel without writing a class name, so the
        // reader must already know the element type.
        dest.writeTypedList(eventList);

    }

    public static final Parcelable.Creator<ExpoMain> CREATOR = new Parcelable.Creator<ExpoMain>() {

        public ExpoMain createFromParcel(Parcel in) {
            return new ExpoMain(in);
        }

        public ExpoMain[] newArray(int size) {
            return new ExpoMain[size];
        }
    };
}
