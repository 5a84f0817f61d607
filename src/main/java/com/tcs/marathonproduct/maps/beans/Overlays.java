/*
 * Describes one map hotspot parsed by Gson: its title, its description and a nested Location with
 * latitude and longitude, which getLatLng turns into a map LatLng.
 */
package com.tcs.marathonproduct.maps.beans;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One hotspot place on the course map. */
public class Overlays {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("location")
    public Location location;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Builds a new LatLng on each call. A missing location, or a null lat or lng, throws
     * NullPointerException; for lat or lng this happens while unboxing the Double.
     */
    public LatLng getLatLng() {
        return new LatLng(location.getLat(), location.getLng());
    }

    /** Where a hotspot is. */
    public static class Location {
        @Expose
        @SerializedName("lat")
        public Double lat;

        @Expose
        @SerializedName("lng")
        public Double lng;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }
    }
}
