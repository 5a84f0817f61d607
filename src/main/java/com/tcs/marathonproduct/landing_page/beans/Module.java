/*
 * Holds one tag_name/value pair from the Timer response's dataList. LandingPageModel turns each
 * pair into a ModuleTagVersionBean and saves the resulting list as module versions. Being
 * Parcelable lets a Timer carry its list inside a Parcel.
 */
package com.tcs.marathonproduct.landing_page.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Module implements Parcelable{
    public String tag_name;
    public String value;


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
        dest.writeString(this.tag_name);
        dest.writeString(this.value);
    }

    /**
     * The only constructor; it reads tag_name and then value, the same order writeToParcel writes
     * them in.
     */
    private Module(Parcel in) {
        this.tag_name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<Module> CREATOR = new Parcelable.Creator<Module>() {
        @Override
        public Module createFromParcel(Parcel source) {
            return new Module(source);
        }

        @Override
        public Module[] newArray(int size) {
            return new Module[size];
        }
    };
}
