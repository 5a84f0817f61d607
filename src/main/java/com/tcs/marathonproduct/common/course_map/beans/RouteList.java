/*
 * Holds one course of a route: its name, a color string and the ordered ChildList coordinate
 * points. Gson fills it from JSON, and it is nested inside MapRoute. The Parcel form is course,
 * color, then the typed point list, read back in that order by the Parcel constructor.
 */
package com.tcs.marathonproduct.common.course_map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RouteList implements Parcelable
{

    @Expose
    @SerializedName("course")
    public String course;
    @Expose
    @SerializedName("color")
    public String color;
    @Expose
    @SerializedName("childList")
    public List<ChildList> childList = new ArrayList<ChildList>();
    /**
     * Looked up when MapRoute's readList rebuilds each route from its stored class name.
     */
    public final static Creator<RouteList> CREATOR = new Creator<RouteList>() {
        public RouteList createFromParcel(Parcel in) {
            return new RouteList(in);
        }
        public RouteList[] newArray(int size) {
            return (new RouteList[size]);
        }
    };
    public RouteList(Parcel in) {
        this.course = in.readString();
        this.color = in.readString();
        // Typed read via ChildList.CREATOR, matching writeTypedList; a list written as null comes
        // back as null, not empty.
        this.childList = in.createTypedArrayList(ChildList.CREATOR);
    }

    public RouteList()
    {

    }

    /**
     *
     * @return
     *     The course
     */
    public String getCourse() {
        return course;
    }

    /**
     *
     * @param course
     *     The course
     */
    public void setCourse(String course) {
        this.course = course;
    }

    /**
     *
     * @return
     *     The color
     */
    public String getColor() {
        return color;
    }

    /**
     *
     * @param color
     *     The color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     *
     * @return
     *     The childList
     */
    public List<ChildList> getChildList() {
        return childList;
    }

    /**
     *
     * @param childList
     *     The childList
     */
    public void setChildList(List<ChildList> childList) {
        this.childList = childList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(course);
        dest.writeString(color);
        // Must remain the last write, since the constructor reads the point list after both
        // strings.
        dest.writeTypedList(childList);
    }

}
