/*
 * One selectable value of a spec group; its uuid and text have getters only, so the selected flag
 * is the one thing callers can change.
 */
package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

public class AttributeValueModel implements Serializable {

    private String valueUuid;
    private String value;
    /**
     * Defaults to false when nothing assigns it.
     */
    private boolean isSelected;

    public String getValueUuid() {
        return valueUuid;
    }

    public String getValue() {
        return value;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
