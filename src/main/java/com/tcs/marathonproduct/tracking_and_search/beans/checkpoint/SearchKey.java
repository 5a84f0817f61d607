/*
 * Parcelable set of search criteria for finding a runner: name, gender, bib number, race id,
 * country, chip code, event type and an id. A list of these travels inside CheckPointInput.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.checkpoint;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchKey implements Parcelable {
    public String name, gender, bib_no, raceId, country, chip_code, eventType;
    public String id;

    /**
     * Sets only id; every other criterion stays null until its setter is called.
     */
    public SearchKey(String id) {
        this.id = id;
    }

    /**
     * Leaves every field null, since the assignment copies id onto itself.
     */
    public SearchKey() {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBib_no() {
        return bib_no;
    }

    public String getRaceId() {
        return raceId;
    }

    public String getCountry() {
        return country;
    }

    public String getChip_code() {
        return chip_code;
    }

    public String getEventType() {
        return eventType;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBib_no(String bib_no) {
        this.bib_no = bib_no;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setChip_code(String chip_code) {
        this.chip_code = chip_code;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads eight strings in writeToParcel's order, where raceId comes after eventType rather than
     * in declaration order.
     */
    public SearchKey(Parcel in) {
        this.name = in.readString();
        this.gender = in.readString();
        this.bib_no = in.readString();
        this.country = in.readString();
        this.chip_code = in.readString();
        this.eventType = in.readString();
        this.raceId = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, gender, bib_no, country, chip_code, eventType, raceId, id. All are
     * strings, so a mismatch with the constructor raises no error but moves values. For example,
     * writing raceId before country here alone would make the reader store the race id as country.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.bib_no);
        dest.writeString(this.country);
        dest.writeString(this.chip_code);
        dest.writeString(this.eventType);
        dest.writeString(this.raceId);
        dest.writeString(this.id);
    }

    /**
     * CheckPointInput uses this through createTypedArrayList to rebuild its searchKey list.
     */
    public static final Parcelable.Creator<SearchKey> CREATOR = new Parcelable
            .Creator<SearchKey>() {
        @Override
        public SearchKey createFromParcel(Parcel in) {
            return new SearchKey(in);
        }

        @Override
        public SearchKey[] newArray(int size) {
            return new SearchKey[size];
        }
    };
}
