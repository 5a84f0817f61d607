/*
 * Holds a gallery reply, made of a Status and a list of Images. Gson can fill it through the
 * no-argument constructor, and Android Parcels can carry it between components.
 */
package com.tcs.marathonproduct.gallery.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class MediaGalleryResponse implements Parcelable {
    public Status status;
    public ArrayList<Images> imageList;

    /**
     * Reads fields in the order writeToParcel writes them, status first and then the typed list;
     * changing one order without the other corrupts unparceling.
     */
    public MediaGalleryResponse(Parcel in) {
        status = in.readParcelable(Status.class.getClassLoader());
        imageList = in.createTypedArrayList(Images.CREATOR);
    }

    public static final Creator<MediaGalleryResponse> CREATOR = new Creator<MediaGalleryResponse>() {
        @Override
        public MediaGalleryResponse createFromParcel(Parcel in) {
            return new MediaGalleryResponse(in);
        }

        @Override
        public MediaGalleryResponse[] newArray(int size) {
            return new MediaGalleryResponse[size];
        }
    };

    public MediaGalleryResponse() {

    }

    public ArrayList<Images> getImageList() {
        return imageList;
    }

    public Status getStatus() {
        return status;
    }

    public void setImageList(ArrayList<Images> imageList) {
        this.imageList = imageList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList records a null list, so a null imageList comes back as null rather than
        // as an empty list.
        parcel.writeParcelable(status, i);
        parcel.writeTypedList(imageList);
    }
}
