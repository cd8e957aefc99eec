/*
 * One package item's image key, name, quantity and unit, sale price and description, all strings;
 * being Serializable, it can be put into an Intent or Bundle extra.
 */
package com.jallanex.MengTai.Model.Category;

import java.io.Serializable;

/**
 * One item of a service package.
 */
public class ServiceGoodProductModel implements Serializable {

    private String imageKey;
    private String productName;
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String number;
    private String unit;
    private String salePrice;
    private String productDesc;

    public String getImageKey() {
        return imageKey;
    }

    public String getProductName() {
        return productName;
    }

    public String getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
