/*
 * One news item parsed by Gson: title, publish date and link, all strings.
 */
package com.tcs.marathonproduct.news.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One news item. */
public class NewsList {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("publishDate")
    private String publishDate;

    @Expose
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    /**
     * This is the only field with a setter, so the publish date can be replaced after parsing
     * while title and link stay as received.
     */
    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getLink() {
        return link;
    }
}
