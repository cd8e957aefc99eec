package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * What the make-money rows show: the share reward, the invited, the questionnaires, the profile's
 * completion and its reward, and what watching ads and friends' buys earned.
 */
public class MakeMoneyNumbersResponse extends BaseResponseObject {
    private String share;
    private String invitation;
    private String answer;
    private String percentage;
    private String completedata;
    private String watchads;
    private String frirndsbuy;

    public String getShare() {
        return share;
    }

    public String getInvitation() {
        return invitation;
    }

    public String getAnswer() {
        return answer;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getCompletedata() {
        return completedata;
    }

    public String getWatchads() {
        return watchads;
    }

    public String getFrirndsbuy() {
        return frirndsbuy;
    }
}
