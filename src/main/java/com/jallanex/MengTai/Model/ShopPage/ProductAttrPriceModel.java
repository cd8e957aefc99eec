/*
 * Holds a product summary like ProductAppInteractiveModel but entirely as strings, so its sale
 * count and price must be parsed before any arithmetic.
 */
package com.jallanex.MengTai.Model.ShopPage;

public class ProductAttrPriceModel {

    private String uuid;
    private String name;
    private String pic;
    private String saleCount;
    private String price;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getPrice() {
        return price;
    }
}
