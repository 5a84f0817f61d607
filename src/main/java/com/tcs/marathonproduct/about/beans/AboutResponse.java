/*
 * Wraps a Status and the AboutData payload returned for the about screen, and makes the pair
 * Parcelable. Both members are written and read as nested parcelables, each restored with its own
 * class's loader.
 */
package com.tcs.marathonproduct.about.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

public class AboutResponse implements Parcelable {
    public Status status;
    public AboutData aboutTheApp;

    public static final Creator<AboutResponse> CREATOR = new Creator<AboutResponse>() {
        @Override
        public AboutResponse createFromParcel(Parcel in) {
            return new AboutResponse(in);
        }

        @Override
        public AboutResponse[] newArray(int size) {
            return new AboutResponse[size];
        }
    };

    /**
     * Private, so only CREATOR builds instances from a parcel. It reads status and then
     * aboutTheApp, matching the write order. readParcelable returns null wherever a null was
     * written.
     */
    private AboutResponse(Parcel in) {
        status = in.readParcelable(Status.class.getClassLoader());
        aboutTheApp = in.readParcelable(AboutData.class.getClassLoader());
    }
    public Status getStatus() {
        return status;
    }

    public AboutData getAboutTheApp() {
        return aboutTheApp;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setAboutTheApp(AboutData aboutTheApp) {
        this.aboutTheApp = aboutTheApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each nested object's class name before its contents, and it also
     * accepts null members.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(status, i);
        parcel.writeParcelable(aboutTheApp, i);
    }
}
