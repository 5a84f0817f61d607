/*
 * Holds one named course checkpoint with its coordinates, description and keyword. Gson reads it
 * from JSON, and it is parcelled for transfer between components. The Parcel constructor reads
 * lat, lon, name, desc and key_word in exactly the order writeToParcel writes them.
 */
package com.tcs.marathonproduct.common.course_map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Checkpoint  implements Parcelable
{

    @Expose
    @SerializedName("lat")
    public double lat;
    @Expose
    @SerializedName("lon")
    public double lon;
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("desc")
    public String desc;

    @Expose
    @SerializedName("key_word")
    public String key_word;
    /**
     * Creates instances from a Parcel through the Parcel constructor, and sizes empty arrays for
     * Parcelable arrays.
     */
    public final static Creator<Checkpoint> CREATOR = new Creator<Checkpoint>() {
        public Checkpoint createFromParcel(Parcel in) {
            return new Checkpoint(in);
        }

        public Checkpoint[] newArray(int size) {
            return (new Checkpoint[size]);
        }
    };
    public  Checkpoint(Parcel in)
    {
        // writeToParcel stores the coordinates as Double values
        this.lat=(double) in.readValue((Float.class.getClassLoader()));
        // The cast unboxes the object read from the Parcel into the primitive field; the longitude
        // must be read right after the latitude to match the write order.
        this.lon=(double)in.readValue((Float.class.getClassLoader()));
        this.name=in.readString();
        this.desc=in.readString();
        this.key_word=in.readString();
    }
    public Checkpoint()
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
    public void setLat(Float lat) {
        // The Float argument is unboxed and widened to double, so a null argument throws
        // NullPointerException.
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

    /**
     *
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which is what lets the constructor's
        // readValue return an object it can cast back.
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.key_word);
    }
}
