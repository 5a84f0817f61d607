/*
 * Holds two image paths that Gson fills from the "iconPath" and "imagePath" keys. Being
 * Parcelable, it can be passed in a Bundle or Intent. Both strings travel through the Parcel in a
 * fixed order, so the constructor and writeToParcel must agree.
 */
package com.tcs.marathonproduct.gallery.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A gallery photo: its thumbnail and full image. */
public class Images implements Parcelable {
    @Expose
    @SerializedName("iconPath")
    private String iconPath;

    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    public Images() {
    }

    protected Images(Parcel in) {
        // Same order as writeToParcel, iconPath then imagePath; swapping either order swaps the
        // thumbnail and the full image.
        iconPath = in.readString();
        imagePath = in.readString();
    }

    /**
     * Android's factory for rebuilding an Images from a Parcel.
     */
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    public String getIconPath() {
        return iconPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconPath);
        dest.writeString(imagePath);
    }
}
