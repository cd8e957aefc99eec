package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A service comment as its detail shows it: store, score, text, time and the tags picked.
 */
public class CommentModel extends BaseResponseObject {

    private String storeName;
    private int appScore;
    private String appContent;
    private String appTime;
    private String[] tagUuids;

    public String getStoreName() {
        return storeName;
    }

    public int getAppScore() {
        return appScore;
    }

    public String getAppContent() {
        return appContent;
    }

    public String getAppTime() {
        return appTime;
    }

    public String[] getTagUuids() {
        return tagUuids;
    }
}
