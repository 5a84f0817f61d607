/*
 * Plain request holder for an event and a marathonName, both public and settable; nothing parses
 * or validates them, so null or empty values pass through unchanged.
 */
package com.tcs.marathonproduct.leaderboard.beans;

public class LatestCheckpointRequest {

    public String event;

    public String marathonName;

    public LatestCheckpointRequest(String event, String marathonName) {
        this.event = event;
        this.marathonName = marathonName;
    }

    public String getEvent() {
        return event;
    }

    public String getMarathonName() {
        return marathonName;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }
}
