/*
 * Gson target for the hotspots answer: a status and the list of overlay categories, each holding
 * its own overlays. Only the category list has a getter.
 */
package com.tcs.marathonproduct.maps.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

/** Answer of getHotspots: the hotspot categories along the course. */
public class HotspotsMain {
    @Expose
    @SerializedName("status")
    public Status status;

    @Expose
    @SerializedName("overlayCategories")
    public ArrayList<OverlayCategories> overlayCategories;

    public ArrayList<OverlayCategories> getOverlayCategories() {
        return overlayCategories;
    }
}
