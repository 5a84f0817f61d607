/*
 * Holds a tag-name and value pair as a Parcelable, so it can be parcelled on its own or inside
 * Timer's list.
 */
package com.tcs.tatasteel.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Module implements Parcelable {

    public String tag_name;
    public String value;

    /**
     * The only declared constructor, so in code a Module is built by reading a Parcel and then
     * adjusted with the setters; fields are read in the order writeToParcel writes them.
     */
    public Module(Parcel in) {

        tag_name = in.readString();
        value = in.readString();
    }

    public static final Creator<Module> CREATOR = new Creator<Module>() {
        @Override
        public Module createFromParcel(Parcel in) {
            return new Module(in);
        }

        @Override
        public Module[] newArray(int size) {
            return new Module[size];
        }
    };

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag_name);
        dest.writeString(value);
    }
}
