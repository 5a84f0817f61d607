/*
 * Holds one latitude and longitude pair, used as an element of a RouteList's child list. Gson
 * reads it from JSON, and it passes through Parcels as two tagged values, lat before lon.
 */
package com.tcs.marathonproduct.common.course_map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildList implements Parcelable
{

    @Expose
    @SerializedName("lat")
    public double lat;
    @Expose
    @SerializedName("lon")
    public double lon;
    /**
     * Rebuilds points through the Parcel constructor; RouteList relies on this creator through
     * createTypedArrayList.
     */
    public final static Creator<ChildList> CREATOR = new Creator<ChildList>() {
        public ChildList createFromParcel(Parcel in) {
            return new ChildList(in);
        }
        public ChildList[] newArray(int size) {
            return (new ChildList[size]);
        }
    };
    public ChildList         (Parcel in)
    {
        // writeToParcel stores the coordinates as Double values
        this.lat=(double) in.readValue((Float.class.getClassLoader()));
        this.lon=(double)in.readValue((Float.class.getClassLoader()));
    }
    public ChildList()
    {

    }

    /**
     *
     * @return
     *     The lat
     */
    public double getLat() {
        return lat;
    }

    /**
     *
     * @param lat
     *     The lat
     */
    public void setLat(Float lat)
    {
        // Unboxing the Float argument means a null value throws NullPointerException; the value is
        // widened to double.
        this.lat = lat;
    }

    /**
     *
     * @return
     *     The lon
     */
    public double getLon() {
        return lon;
    }

    /**
     *
     * @param lon
     *     The lon
     */
    public void setLon(Float lon) {
        this.lon = lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay lat then lon, mirroring the Parcel constructor.
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
    }
}
