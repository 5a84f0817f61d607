/*
 * Parcelable holder for three request strings: language, marathon name and key. Unlike the other
 * beans it has no no-argument constructor, so it is built either through the three-argument
 * constructor or from a Parcel.
 */
package com.tcs.marathonproduct.results.past.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PastResultsParamsBody implements Parcelable {

    public String lang;
    public String marathonName;
    public String key;


    /**
     * Reads lang, marathonName and key in that order, matching writeToParcel; swapping the order
     * on one side would hand each field another field's value.
     */
    public PastResultsParamsBody(Parcel in) {
        lang = in.readString();
        marathonName = in.readString();
        key = in.readString();
    }

    /**
     * Stores the three values as given, with no checks for null or empty strings.
     */
    public PastResultsParamsBody(String lang, String marathonName, String key) {
        this.lang = lang;
        this.marathonName = marathonName;
        this.key = key;
    }

    public static final Creator<PastResultsParamsBody> CREATOR = new Creator<PastResultsParamsBody>() {
        @Override
        public PastResultsParamsBody createFromParcel(Parcel in) {
            return new PastResultsParamsBody(in);
        }

        @Override
        public PastResultsParamsBody[] newArray(int size) {
            return new PastResultsParamsBody[size];
        }
    };

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMarathonName() {
        return marathonName;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same three-field order as the Parcel constructor.
        parcel.writeString(this.lang);
        parcel.writeString(this.marathonName);
        parcel.writeString(this.key);
    }
}
