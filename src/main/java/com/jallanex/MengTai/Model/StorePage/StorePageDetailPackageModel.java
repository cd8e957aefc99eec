/*
 * Describes one package from a store's package list, with every field kept as the server's string,
 * so prices and the sales count must be parsed before any arithmetic.
 */
package com.jallanex.MengTai.Model.StorePage;

/**
 * A service package a store sells, with its price span and sales.
 */
public class StorePageDetailPackageModel {

    private String uuid;
    private String groupName;
    /**
     * Low end of the price span, with groupPrice as the other end.
     */
    private String groupMinPrice;
    private String groupPrice;
    private String imageKey;
    private String saleNum;

    public String getUuid() {
        return uuid;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupMinPrice() {
        return groupMinPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getSaleNum() {
        return saleNum;
    }
}
