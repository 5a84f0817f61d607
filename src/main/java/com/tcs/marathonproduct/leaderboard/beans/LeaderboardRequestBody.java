/*
 * Carries the six string parameters of a leaderboard request. The constructor takes marathonName
 * before tokenId, so callers must pass arguments in that order and not in field order.
 */
package com.tcs.marathonproduct.leaderboard.beans;

public class LeaderboardRequestBody {
    public String checkPoint;
    public String event;
    public String category;
    public String tokenId;
    public String marathonName;
    public String lang;


    public LeaderboardRequestBody(String checkPoint, String event, String category, String marathonName,String tokenId, String lang){
    this.checkPoint = checkPoint;
        this.marathonName = marathonName;
        this.tokenId = tokenId;
    this.event = event;
    this.category = category;
    this.lang = lang;
    }
}
