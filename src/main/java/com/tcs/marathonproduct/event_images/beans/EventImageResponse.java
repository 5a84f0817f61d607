/*
 * Holds the reply to the event image lookup, which is a status plus lists of images and videos,
 * and lets it travel between Android components as a Parcelable. The Parcel constructor reads the
 * fields in the order writeToParcel writes them: status, then images, then videos. CREATOR routes
 * unparcelling through that constructor.
 */
package com.tcs.marathonproduct.event_images.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class EventImageResponse implements Parcelable {

    public Status status;
    public ArrayList<Images> images;
    public ArrayList<Videos> videos;

    /**
     * Reads must follow the exact order that writeToParcel writes. A list written as null by
     * writeTypedList comes back as null here, not as an empty list.
     */
    public EventImageResponse(Parcel parcel){

        status = parcel.readParcelable(Status.class.getClassLoader());
        images = parcel.createTypedArrayList(Images.CREATOR);
        videos = parcel.createTypedArrayList(Videos.CREATOR);
    }


    public ArrayList<Images> getImageList() {
        return images;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<Videos> getVideos() {
        return videos;
    }

    public void setImageList(ArrayList<Images> images) {
        this.images = images;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setVideos(ArrayList<Videos> videos) {
        this.videos = videos;
    }

    @Override
    public int describeContents() {
        // The object carries no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(status,flags);
        dest.writeTypedList(images);
        dest.writeTypedList(videos);

    }

    public static final Parcelable.Creator<EventImageResponse> CREATOR = new Parcelable.Creator<EventImageResponse>() {

        public EventImageResponse createFromParcel(Parcel in) {
            return new EventImageResponse(in);
        }

        public EventImageResponse[] newArray(int size) {
            return new EventImageResponse[size];
        }
    };
}
