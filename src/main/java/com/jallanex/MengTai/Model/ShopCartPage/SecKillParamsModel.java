/*
 * Bundles the choices for a seckill purchase of one SKU. The constructor fixes skuNo, storeUuid
 * and nowPromotionUuid, while the quantity and both small-change flags have setters, so the same
 * object can be changed before ordering. It is Serializable, so it can be written out whole by
 * Java serialization.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * Buying a SKU in its seckill promotion: how many, and which small change pays ("1" = used).
 */
public class SecKillParamsModel implements Serializable {
    private String skuNo;
    /**
     * An int quantity; nothing here stops a zero or negative value.
     */
    private int number;
    private String storeUuid;
    private String nowPromotionUuid;
    private String smallChange;
    private String wealSmallChange;

    /**
     * Takes the SKU first and the promotion fourth, unlike GroupBuyParamModel, so mind the
     * argument order.
     */
    public SecKillParamsModel(String skuNo, int number, String storeUuid, String nowPromotionUuid, String smallChange, String wealSmallChange) {
        this.skuNo = skuNo;
        this.number = number;
        this.storeUuid = storeUuid;
        this.nowPromotionUuid = nowPromotionUuid;
        this.smallChange = smallChange;
        this.wealSmallChange = wealSmallChange;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getNowPromotionUuid() {
        return nowPromotionUuid;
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
}
