package com.tcs.marathonproduct.common.course_map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import c.e.c.d0.a_2;
import c.e.c.d0.c_2;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;
import java.util.List;

public class MapRoute implements Parcelable
{


    @a_2
    @c_2("status")
    public Status status;
    @a_2
    @c_2("routeList")
    public List<RouteList> routeList = new ArrayList<RouteList>();
    @a_2
    @c_2("distance")
    public Integer distance;
    @a_2
    @c_2("percentage")
    public Integer percentage;

    @a_2
    @c_2("category")
    public Category category;
    public final static Creator<MapRoute> CREATOR = new Creator<MapRoute>() {
        public MapRoute createFromParcel(Parcel in) {
            return new MapRoute(in);
        }

        public MapRoute[] newArray(int size) {
            return (new MapRoute[size]);
        }
    };
    public MapRoute(Parcel in) {
        this.status = ((Status) in.readParcelable((Status.class.getClassLoader())));
        this.distance = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.percentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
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
        dest.writeList(routeList);
        dest.writeParcelable(category,flags);
    }
}
