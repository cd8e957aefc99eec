/*
 * Holds one suggested product, read-only. price and sales are primitives, so they read 0 when
 * never filled, while the text fields stay null.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * A product the cart suggests (guess-you-like under the cart).
 */
public class ShopCarLikeProductModel implements Serializable {

    private String uuid;
    private String productName;
    private String pic;
    /**
     * A double, so sums of prices can pick up rounding error.
     */
    private double price;
    private int sales;
    private String desc;

    public String getUuid() {
        return uuid;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }

    public String getDesc() {
        return desc;
    }
}
