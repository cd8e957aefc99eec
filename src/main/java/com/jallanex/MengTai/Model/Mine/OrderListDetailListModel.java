/*
 * Serializable goods line for the order list; unlike OrderDetailModel it carries no skuNo or
 * promotionPrice, only basePrice.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Model.Category.AttrModel;
import java.io.Serializable;

/**
 * One goods line of an order in the order list.
 */
public class OrderListDetailListModel implements Serializable {

    private String uuid;
    private String productMainImageKey;
    private int buyNum;
    private String productName;
    /**
     * Written with this object under serialization, so AttrModel must be Serializable for a
     * non-empty list.
     */
    private AttrModel[] specList;
    private double basePrice;

    public String getUuid() {
        return uuid;
    }

    public String getProductMainImageKey() {
        return productMainImageKey;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getProductName() {
        return productName;
    }

    public AttrModel[] getSpecList() {
        return specList;
    }

    public double getBasePrice() {
        return basePrice;
    }
}
