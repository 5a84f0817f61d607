package com.tcs.marathonproduct.results.current.beans;

/**
 * Plain request body of five strings, all set by the single constructor without checks, so any
 * argument may be null.
 */
public class ResultsCurrentRequestBody {

    public String category;

    public String marathonName;

    public String event = "1";

    public String tokenId;

    public String lang;

    public ResultsCurrentRequestBody(String category, String marathonName, String event, String tokenId, String lang) {
        this.category = category;
        this.marathonName = marathonName;
        this.event = event;
        this.tokenId = tokenId;
        this.lang = lang;
    }
}
