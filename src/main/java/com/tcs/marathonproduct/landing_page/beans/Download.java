/*
 * Holds the device and install details that LandingPageModel.downloadCount posts as the
 * DownloadCount request body, and lets them travel between Android components as a Parcelable. All
 * eight values are strings. writeToParcel and the private Parcel constructor must handle them in
 * the same order, because a Parcel is read back by position.
 */
package com.tcs.marathonproduct.landing_page.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable {
    /**
     * LandingPageModel fills this from the stored IMEI_NO value, not from a user account.
     */
    public String uid;

    public String platform;

    public String deviceinfo;

    public String version;

    public String OSVersion;

    public String region;

    /**
     * Kept as a string, not a boolean; the model copies the stored IsRunnerParticipant value into
     * it unchanged.
     */
    public String isParticipant;

    public String marathonName;



    /**
     * Every argument is a String, so a swapped pair still compiles; callers must keep this order,
     * as downloadCount does by passing imeiNo first and marathonName last.
     */
    public Download(String uid, String platform, String deviceinfo, String version, String OSVersion, String region, String isParticipant, String marathonName) {
        this.uid = uid;
        this.platform = platform;
        this.deviceinfo = deviceinfo;
        this.version = version;
        this.OSVersion = OSVersion;
        this.region = region;
        this.isParticipant = isParticipant;
        this.marathonName = marathonName;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public String getIsParticipant() {
        return isParticipant;
    }

    public void setIsParticipant(String isParticipant) {
        this.isParticipant = isParticipant;
    }

    public String getMarathonName() {
        return marathonName;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }



    /**
     * Zero means no field holds a file descriptor or other special object that would need
     * flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the private constructor; a new field must be
        // added at the same position in both.
        dest.writeString(this.uid);
        dest.writeString(this.platform);
        dest.writeString(this.deviceinfo);
        dest.writeString(this.version);
        dest.writeString(this.OSVersion);
        dest.writeString(this.region);
        dest.writeString(this.isParticipant);
        dest.writeString(this.marathonName);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so each string lands back in its own field;
     * null strings come back as null.
     */
    private Download(Parcel in) {
        this.uid = in.readString();
        this.platform = in.readString();
        this.deviceinfo = in.readString();
        this.version = in.readString();
        this.OSVersion = in.readString();
        this.region = in.readString();
        this.isParticipant = in.readString();
        this.marathonName = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds Download objects from a Parcel.
     */
    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            return new Download(source);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
