/*
 * Carries eight string values (an identifier, platform, device info, app and OS version, region, a
 * participant flag and a marathon name) between Android components as a Parcelable. Values enter
 * through the eight-argument constructor or the setters. writeToParcel and the Parcel constructor
 * flatten and rebuild them in one fixed order.
 */
package com.tcs.tatasteel.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable {

    public String uid;
    public String platform;
    public String deviceinfo;
    public String version;
    public String OSVersion;
    public String region;
    /**
     * Kept as a String like every other field, so whatever text the caller supplies is stored and
     * parcelled unchanged.
     */
    public String isParticipant;
    public String marathonName;


    /**
     * Reads the eight strings back in exactly the order writeToParcel writes them; a Parcel
     * carries no field names, so reordering one side without the other would put values into the
     * wrong fields.
     */
    public Download(Parcel in) {
        uid = in.readString();
        platform = in.readString();
        deviceinfo = in.readString();
        version = in.readString();
        OSVersion = in.readString();
        region = in.readString();
        isParticipant = in.readString();
        marathonName = in.readString();
    }

    /**
     * Required by the Parcelable contract: Android calls createFromParcel when unparcelling and
     * newArray when it needs an array of this type.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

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

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(platform);
        dest.writeString(deviceinfo);
        dest.writeString(version);
        dest.writeString(OSVersion);
        dest.writeString(region);
        dest.writeString(isParticipant);
        dest.writeString(marathonName);
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public String getIsParticipant() {
        return isParticipant;
    }

    public String getMarathonName() {
        return marathonName;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRegion() {
        return region;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public void setIsParticipant(String isParticipant) {
        this.isParticipant = isParticipant;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
