package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The newest version on the server. updateFlag: "0" up to date, "1" an update is offered, "2" it
 * is required.
 */
public class CheckVersionResponse extends BaseResponseObject {
    private String updateFlag;
    private String currentVersion;
    private String downUrl;
    private String updateNote;

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getUpdateNote() {
        return updateNote;
    }
}
