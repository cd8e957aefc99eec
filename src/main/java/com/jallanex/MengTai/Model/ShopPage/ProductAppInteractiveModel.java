/*
 * A product summary with getters only, and the base of several product classes; the subclasses
 * shown add no fields, so they share this shape.
 */
package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

/**
 * A product as the product windows list it.
 */
public class ProductAppInteractiveModel implements Serializable {

    private String uuid;
    private String name;
    private String imageUrl;
    /**
     * A double, unlike the string prices that other models here carry.
     */
    private double price;
    private int saleCount;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public int getSaleCount() {
        return saleCount;
    }
}
