package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * An ordered SKU in the order preview: its product, specs, price, quantity and the stock it may
 * go up to (soldNum).
 */
public class CartManagerProductModel implements Serializable {
    private String uuid;
    private String skuNo;
    private String productName;
    private String productImg;
    private AttValues[] specList;
    private String basePrice;
    private String nowPrice;
    private int buyNum;
    private int soldNum;

    public String getUuid() {
        return uuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public AttValues[] getSpecList() {
        return specList;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getSoldNum() {
        return soldNum;
    }
}
