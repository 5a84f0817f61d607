/*
 * Holds a like-count summary and parcels it by hand, putting a marker byte before each nullable
 * field so that null survives the round trip. The constructor must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.tcs.marathonproduct.social.facebook.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary implements Parcelable
{

public Integer total_count;
public Boolean can_like;
public Boolean has_liked;
public final static Parcelable.Creator<Summary> CREATOR = new Creator<Summary>() {


    public Summary createFromParcel(Parcel in) {
        return new Summary(in);
    }

    public Summary[] newArray(int size) {
        return (new Summary[size]);
    }

};

public Summary(Parcel in) {
    // A marker of 0 means total_count was null and no int follows; any other byte means an int
    // comes next.
    byte totalCountNull = in.readByte();
    if(totalCountNull == 0)
       this.total_count = (null);
    else
        this.total_count=in.readInt();
    byte canLikeNull = in.readByte();
    // Three-state byte: 0 becomes null, 1 becomes true, and any other value becomes false
    // (writeToParcel writes 2 for false).
    this.can_like = (canLikeNull == 0)? (null): canLikeNull == 1;
    byte hasLikedNull = in.readByte();
    this.has_liked = (hasLikedNull == 0)?(null): hasLikedNull == 1;
}

/**
 *
 * @return
 *     The total_count
 */
public Integer getTotalCount() {
    return total_count;
}

/**
 *
 * @param total_count
 *     The total Count
 */
public void setTotalCount(Integer total_count) {
    this.total_count = total_count;
}

/**
 *
 * @return
 *     The can_like
 */
public Boolean getCan_like() {
    return can_like;
}

/**
 *
 * @param can_like
 *     The can Like
 */
public void setCan_like(Boolean can_like) {
    this.can_like = can_like;
}

public Boolean getHas_liked() {
    return has_liked;
}

public void setHas_liked(Boolean hasliked) {
    this.has_liked=hasliked;
}

public int describeContents() {
    return 0;
}

/**
 *
 * (Write a parcelable object)
 *
 * @param dest
 * @param flags
 */
public void writeToParcel(Parcel dest, int flags) {
    // Example: a total_count of 12 writes byte 1 and then int 12, while null writes only byte 0,
    // which matches the constructor's branch.
    if(total_count ==null)
        dest.writeByte((byte)0);
    else {
        dest.writeByte((byte)1);
        dest.writeInt(total_count);
    }
    dest.writeByte((byte)(can_like==null?0:(can_like?1:2)));
    dest.writeByte((byte)(has_liked==null?0:(has_liked?1:2)));
}

}
