package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

/**
 * One entry of a navigation grid: its label, icon path and the action it opens.
 */
public class NavigationInteractiveModel implements Serializable {

    private String navName;
    private String imgUrl;
    private String actionType;

    public String getNavName() {
        return navName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActionType() {
        return actionType;
    }
}
