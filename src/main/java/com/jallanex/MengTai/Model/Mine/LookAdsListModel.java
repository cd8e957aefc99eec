package com.jallanex.MengTai.Model.Mine;

/**
 * An ad to watch: its name, picture, the views it allows and the views so far.
 */
public class LookAdsListModel {
    private String uuid;
    private String adName;
    private String adPicKey;
    private int adPNum;
    private int adPNowNum;

    public String getUuid() {
        return uuid;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdPicKey() {
        return adPicKey;
    }

    public int getAdPNum() {
        return adPNum;
    }

    public int getAdPNowNum() {
        return adPNowNum;
    }
}
