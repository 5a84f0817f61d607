package com.tcs.marathonproduct.maps.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A hotspot category (water, first aid, ...) and its places. */
public class OverlayCategories {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("overlays")
    public List<Overlays> overlays;

    /** Whether the user switched the category's markers on. */
    public transient boolean on;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Overlays> getOverlays() {
        return overlays;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
