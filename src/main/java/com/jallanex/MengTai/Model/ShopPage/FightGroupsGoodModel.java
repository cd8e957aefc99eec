/*
 * Holds a group-buy good as plain strings with getters only.
 */
package com.jallanex.MengTai.Model.ShopPage;

/**
 * A group-buy good: the product, its group price and single price, sales and its promotion.
 */
public class FightGroupsGoodModel {

    private String uuid;
    private String promotionUuid;
    private String productName;
    private String pic;
    /**
     * Price and promotionPrice are both strings, so any arithmetic or comparison between them
     * needs parsing first.
     */
    private String price;
    private String promotionPrice;
    /**
     * Sales is a string too, not a numeric count.
     */
    private String sales;

    public String getUuid() {
        return uuid;
    }

    public String getPromotionUuid() {
        return promotionUuid;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getSales() {
        return sales;
    }
}
