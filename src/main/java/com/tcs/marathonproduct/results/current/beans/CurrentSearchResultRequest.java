/*
 * Carries a results search request made of marathon name, search key and language, and parcels the
 * three strings in that order.
 */
package com.tcs.marathonproduct.results.current.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentSearchResultRequest implements Parcelable {
    public String marathonName;
    public String searchKey;
    public String lang;

    /**
     * Leaves all three fields null until they are set.
     */
    public CurrentSearchResultRequest() {
    }

    /**
     * Must read in the order writeToParcel writes: marathonName, searchKey, lang; a mismatch swaps
     * values without error, since all three are strings.
     */
    public CurrentSearchResultRequest(Parcel in) {
        marathonName = in.readString();
        searchKey = in.readString();
        lang = in.readString();
    }

    /**
     * The static CREATOR lets Android rebuild the request from a Parcel or allocate arrays of it.
     */
    public static final Creator<CurrentSearchResultRequest> CREATOR = new Creator<CurrentSearchResultRequest>() {
        @Override
        public CurrentSearchResultRequest createFromParcel(Parcel in) {
            return new CurrentSearchResultRequest(in);
        }

        @Override
        public CurrentSearchResultRequest[] newArray(int size) {
            return new CurrentSearchResultRequest[size];
        }
    };

    public String getLang() {
        return lang;
    }

    public String getMarathonName() {
        return marathonName;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(marathonName);
        dest.writeString(searchKey);
        dest.writeString(lang);
    }
}
