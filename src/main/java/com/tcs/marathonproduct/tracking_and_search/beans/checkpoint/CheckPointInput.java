/*
 * Parcelable request for checkpoint lookups: marathon name, a flag, a token id, a list of
 * SearchKey criteria and a language, rebuilt from a Parcel through CREATOR.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.checkpoint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CheckPointInput implements Parcelable {
    public String marathonName, flag, tokenId;
    /**
     * Starts as an empty list, so a default-built input has no criteria rather than null. After a
     * Parcel round trip of a null list, or setSearchKey(null), it is null.
     */
    public ArrayList<SearchKey> searchKey = new ArrayList<>();
    public String lang;
    public CheckPointInput(){

    }
    public CheckPointInput(Parcel in){
        this.marathonName = in.readString();
        this.flag = in.readString();
        this.tokenId = in.readString();
        this.searchKey = in.createTypedArrayList(SearchKey.CREATOR);
        this.lang = in.readString();
    }

    public String getMarathonName() {
        return marathonName;
    }

    public String getFlag() {
        return flag;
    }

    public String getTokenId() {
        return tokenId;
    }

    public ArrayList<SearchKey> getSearchKey() {
        return searchKey;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setSearchKey(ArrayList<SearchKey> searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is marathonName, flag, tokenId, searchKey, lang, and the Parcel constructor
     * reads in exactly that order. A new field must go at the same position in both, or every
     * later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.marathonName);
        dest.writeString(this.flag);
        dest.writeString(this.tokenId);
        dest.writeTypedList(this.searchKey);
        dest.writeString(this.lang);
    }

    public static final Parcelable.Creator<CheckPointInput> CREATOR=new Parcelable
            .Creator<CheckPointInput>(){
        @Override
        public CheckPointInput createFromParcel(Parcel in) {
            return new CheckPointInput(in);
        }

        @Override
        public CheckPointInput[] newArray(int size) {
            return new CheckPointInput[size];
        }
    };

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }
}
