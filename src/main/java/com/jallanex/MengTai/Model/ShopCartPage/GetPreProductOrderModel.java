/*
 * Bundles a pre-sale purchase of one SKU. The constructor sets all four values and none has a
 * setter, so changing the quantity takes a new object.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * Buying a SKU in its pre-sale promotion: which SKU of which store, and how many.
 */
public class GetPreProductOrderModel implements Serializable {
    private String skuNo;
    /**
     * The quantity is kept as a String, unlike the int in GetCustomerProductModel.
     */
    private String number;
    private String storeUuid;
    private String nowPromotionUuid;

    public GetPreProductOrderModel(String skuNo, String number, String storeUuid, String nowPromotionUuid) {
        this.skuNo = skuNo;
        this.number = number;
        this.storeUuid = storeUuid;
        this.nowPromotionUuid = nowPromotionUuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getNumber() {
        return number;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getNowPromotionUuid() {
        return nowPromotionUuid;
    }
}
