/*
 * One group-buy category: its uuid, display name and icon, all strings with getters only and no
 * setters to change them.
 */
package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

public class FightGroupsCateModel implements Serializable {

    private String categoryUuid;
    private String categoryName;
    private String icon;

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIcon() {
        return icon;
    }
}
