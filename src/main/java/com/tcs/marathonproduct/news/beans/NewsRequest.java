/*
 * Request body for the news feed: marathon name, language and key, each serialized by Gson under
 * the same name. It can be built in one constructor call or field by field through the setters.
 */
package com.tcs.marathonproduct.news.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of NewsFeed. */
public class NewsRequest {
    @Expose
    @SerializedName("marathonName")
    private String marathonName;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("key")
    private String key;

    /**
     * Leaves all three fields null. By default Gson leaves null fields out of the JSON, so a
     * partly filled request sends fewer properties.
     */
    public NewsRequest() {
    }

    public NewsRequest(String marathonName, String language, String key) {
        this.marathonName = marathonName;
        this.language = language;
        this.key = key;
    }

    public String getMarathonName() {
        return marathonName;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
