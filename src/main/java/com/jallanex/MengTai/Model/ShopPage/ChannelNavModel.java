package com.jallanex.MengTai.Model.ShopPage;

/**
 * One featured channel: its tab name, its number and the action (with its M_R code) that opens it.
 */
public class ChannelNavModel {
    private String navName;
    private String navNo;
    private String actionType;

    public String getNavName() {
        return navName;
    }

    public String getNavNo() {
        return navNo;
    }

    public String getActionType() {
        return actionType;
    }
}
