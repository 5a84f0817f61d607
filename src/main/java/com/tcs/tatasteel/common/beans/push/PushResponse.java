/*
 * Holds a numeric status and a message; Gson's SerializedName maps the JSON keys "status" and
 * "message" onto the m-prefixed fields, so renaming the fields leaves the JSON names unchanged.
 */
package com.tcs.tatasteel.common.beans.push;

import com.google.gson.annotations.SerializedName;

public class PushResponse {
    @SerializedName("status")
    public int mStatus;

    @SerializedName("message")
    public String mMessage;

    public PushResponse(int status, String message){
        this.mStatus = status;
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
