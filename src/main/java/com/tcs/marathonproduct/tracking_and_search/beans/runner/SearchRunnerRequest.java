/*
 * Carries the four values posted as the SearchRunnerAPI request body; the model fills marathonName
 * from AppConfig.tokenKey rather than from its own caller.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.runner;

public class SearchRunnerRequest {
    public String searchKey;
    public String marathonName;
    public String tokenId;
    public String lang;

    public SearchRunnerRequest(String searchKey, String marathonName, String tokenId, String lang) {
        this.searchKey = searchKey;
        this.marathonName = marathonName;
        this.tokenId = tokenId;
        this.lang = lang;
    }
}
