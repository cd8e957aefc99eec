/*
 * Bundles the choices for a group purchase of one SKU, fixed at construction except for three
 * values. The quantity and the two small-change flags have setters, so the same object can be
 * updated before ordering. It is Serializable, so it can be written out whole by Java
 * serialization.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * Buying a SKU in a group purchase: opening a group (no groupCode) or joining one, how many, and
 * which small change pays ("1" = used).
 */
public class GroupBuyParamModel implements Serializable {
    private String nowPromotionUuid;
    private String skuNo;
    /**
     * The quantity is a String here, unlike the int in SecKillParamsModel, so parse it before any
     * arithmetic.
     */
    private String number;
    private String storeUuid;
    private String smallChange;
    private String wealSmallChange;
    /**
     * Has no setter, so the choice between opening and joining a group is fixed when the object is
     * built.
     */
    private String groupCode;

    /**
     * The argument order differs from SecKillParamsModel: the promotion comes first and groupCode
     * last.
     */
    public GroupBuyParamModel(String nowPromotionUuid, String skuNo, String number, String storeUuid, String smallChange,
                              String wealSmallChange, String groupCode) {
        this.nowPromotionUuid = nowPromotionUuid;
        this.skuNo = skuNo;
        this.number = number;
        this.storeUuid = storeUuid;
        this.smallChange = smallChange;
        this.wealSmallChange = wealSmallChange;
        this.groupCode = groupCode;
    }

    public String getNowPromotionUuid() {
        return nowPromotionUuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getSmallChange() {
        return smallChange;
    }

    public void setSmallChange(String smallChange) {
        this.smallChange = smallChange;
    }

    public String getWealSmallChange() {
        return wealSmallChange;
    }

    public void setWealSmallChange(String wealSmallChange) {
        this.wealSmallChange = wealSmallChange;
    }

    public String getGroupCode() {
        return groupCode;
    }
}
