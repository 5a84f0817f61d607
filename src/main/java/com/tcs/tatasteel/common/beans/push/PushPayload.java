package com.tcs.tatasteel.common.beans.push;

/** Body of the push middleware's Registration and Deregistration: the device and, to register, its push token. */
public class PushPayload {
    public String uid;
    public String platform;
    public String deviceToken;

    public PushPayload(String uid, String platform) {
        this.uid = uid;
        this.platform = platform;
    }

    public PushPayload(String uid, String platform, String token) {
        this(uid, platform);
        this.deviceToken = token;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
