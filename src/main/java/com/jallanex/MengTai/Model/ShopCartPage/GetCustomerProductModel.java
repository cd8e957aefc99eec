/*
 * Bundles the choices for buying one SKU at once, set through the constructor. Only the quantity
 * and the two small-change flags have setters, so a screen can change them on the same object
 * while skuNo and storeUuid stay fixed. Because it is Serializable, it can be written out whole by
 * Java serialization.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * Buying one SKU at once from its detail page: how many, and which small change pays ("1" = used).
 */
public class GetCustomerProductModel implements Serializable {
    /**
     * An int, unlike the String quantity in the group-buy and pre-sale models.
     */
    private int number;
    private String skuNo;
    private String smallChange;
    private String wealSmallChange;
    private String storeUuid;

    public GetCustomerProductModel(int number, String skuNo, String smallChange, String wealSmallChange, String storeUuid) {
        this.number = number;
        this.skuNo = skuNo;
        this.smallChange = smallChange;
        this.wealSmallChange = wealSmallChange;
        this.storeUuid = storeUuid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSkuNo() {
        return skuNo;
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

    public String getStoreUuid() {
        return storeUuid;
    }
}
