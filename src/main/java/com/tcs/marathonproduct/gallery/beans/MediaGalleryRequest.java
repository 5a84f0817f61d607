/*
 * Immutable value object carrying marathon name, platform, year and language for a gallery
 * request; every field is public and set once in the constructor.
 */
package com.tcs.marathonproduct.gallery.beans;

public class MediaGalleryRequest {
    public final String marathonName;
    public final String platform;
    public final String year;
    public final String lang;

    public MediaGalleryRequest(final String marathonName, final String platform, final String year, final String lang) {
        this.marathonName = marathonName;
        this.platform = platform;
        this.year = year;
        this.lang = lang;
    }
}
