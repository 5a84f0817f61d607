/*
 * Immutable pair of marathon name and language, sent as the about request body.
 */
package com.tcs.marathonproduct.about.beans;

public class AboutRequestBody{
    public final String marathonName;
    public final String lang;

    public AboutRequestBody(String marathonName, String lang) {
        this.marathonName = marathonName;
        this.lang = lang;
    }
}
