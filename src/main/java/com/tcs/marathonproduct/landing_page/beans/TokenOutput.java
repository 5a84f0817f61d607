/*
 * Gson fills the status block and the tokenId string from the matching JSON keys. Callers get only
 * getters, so nothing outside Gson changes a parsed answer.
 */
package com.tcs.marathonproduct.landing_page.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tcs.marathonproduct.common.beans.Status;

/** Answer of GenerateToken: the API token of the marathon. */
public class TokenOutput {
    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("tokenId")
    private String tokenId;

    public Status getStatus() {
        return status;
    }

    public String getTokenId() {
        return tokenId;
    }
}
