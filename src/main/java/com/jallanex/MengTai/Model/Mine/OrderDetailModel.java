/*
 * Serializable record of one order line; specList's AttrModel entries are written with it, so
 * AttrModel must be Serializable too for a non-empty list to serialize.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Model.Category.AttrModel;
import java.io.Serializable;

/**
 * One goods line of an order: the SKU bought, its specs, price and count.
 */
public class OrderDetailModel implements Serializable {

    private String uuid;
    private String skuNo;
    private String productMainImageKey;
    private String productName;
    /**
     * Prices are doubles, so sums can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, so round when showing.
     */
    private double basePrice;
    private double promotionPrice;
    /**
     * An int count, 0 when the answer leaves it unset.
     */
    private int buyNum;
    private AttrModel[] specList;

    public String getUuid() {
        return uuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getProductMainImageKey() {
        return productMainImageKey;
    }

    public String getProductName() {
        return productName;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public AttrModel[] getSpecList() {
        return specList;
    }
}
