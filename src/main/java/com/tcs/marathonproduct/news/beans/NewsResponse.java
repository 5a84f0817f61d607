/*
 * Gson target for the news feed answer: a status and the news items.
 */
package com.tcs.marathonproduct.news.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

/** Answer of NewsFeed. */
public class NewsResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Starts as an empty list, so getNews returns a list rather than null when the JSON has no
     * "news" key.
     */
    @Expose
    @SerializedName("news")
    private ArrayList<NewsList> news = new ArrayList<>();

    public Status getStatus() {
        return status;
    }

    public ArrayList<NewsList> getNews() {
        return news;
    }
}
