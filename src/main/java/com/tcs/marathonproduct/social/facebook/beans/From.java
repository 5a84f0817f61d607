/*
 * The author of a Facebook post, with name and id, carried between components as a Parcelable.
 */
package com.tcs.marathonproduct.social.facebook.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** The page or person who wrote a Facebook post. */
public class From implements Parcelable {

    public String name;
    public String id;

    public final static Parcelable.Creator<From> CREATOR = new Creator<From>() {
        public From createFromParcel(Parcel in) {
            return new From(in);
        }

        public From[] newArray(int size) {
            return new From[size];
        }
    };

    /**
     * Reads name and then id, the same order writeToParcel uses. This is the class's only
     * constructor, so a mismatch in that order would swap the two fields.
     */
    public From(Parcel in) {
        name = in.readString();
        id = in.readString();
    }

    public String getName() {
        return name;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
    }

    public int describeContents() {
        return 0;
    }
}
