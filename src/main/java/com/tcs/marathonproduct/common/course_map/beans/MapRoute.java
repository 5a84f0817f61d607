/*
 * Carries a route response: a status, a list of RouteList courses, distance and percentage
 * integers, and a Category. Gson fills it from JSON, and it is the result type of the course map
 * route call. Parcel order is status, distance, percentage, routeList, category; the Parcel
 * constructor must read in that same order, or later fields get the wrong bytes.
 */
package com.tcs.marathonproduct.common.course_map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;
import java.util.List;

public class MapRoute implements Parcelable
{


    @Expose
    @SerializedName("status")
    public Status status;
    @Expose
    @SerializedName("routeList")
    public List<RouteList> routeList = new ArrayList<RouteList>();
    @Expose
    @SerializedName("distance")
    public Integer distance;
    @Expose
    @SerializedName("percentage")
    public Integer percentage;

    /**
     * Category is passed to writeParcelable, so it has to be a Parcelable type for this class to
     * compile.
     */
    @Expose
    @SerializedName("category")
    public Category category;
    public final static Creator<MapRoute> CREATOR = new Creator<MapRoute>() {
        public MapRoute createFromParcel(Parcel in) {
            return new MapRoute(in);
        }

        public MapRoute[] newArray(int size) {
            return (new MapRoute[size]);
        }
    };
    /**
     * Status and category are read with their own class loaders because writeParcelable records
     * each object's class name, and a loader is needed to find that class again.
     */
    public MapRoute(Parcel in) {
        this.status = ((Status) in.readParcelable((Status.class.getClassLoader())));
        this.distance = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.percentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // An empty list is made first since readList adds into it; each RouteList element is
        // resolved with that class's loader.
        this.routeList = new ArrayList<RouteList>();
        in.readList(this.routeList, (RouteList.class.getClassLoader()));
        this.category=(Category) in.readParcelable((Category.class.getClassLoader()));
    }
    public MapRoute()
    {

    }

    /**
     *
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     *
     * @param status
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     *
     * @return
     *     The routeList
     */
    public List<RouteList> getRouteList() {
        return routeList;
    }

    /**
     *
     * @param routeList
     *     The routeList
     */
    public void setRouteList(List<RouteList> routeList) {
        this.routeList = routeList;
    }

    /**
     *
     * @return
     *     The distance
     */
    public Integer getDistance() {
        return distance;
    }

    /**
     *
     * @param distance
     *     The distance
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     *
     * @return
     *     The percentage
     */
    public Integer getPercentage() {
        return percentage;
    }

    /**
     *
     * @param percentage
     *     The percentage
     */
    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeValue(distance);
        dest.writeValue(percentage);
        // writeList writes each route through writeValue, which for a Parcelable stores its class
        // name, matching the generic readList in the constructor.
        dest.writeList(routeList);
        dest.writeParcelable(category,flags);
    }
}
