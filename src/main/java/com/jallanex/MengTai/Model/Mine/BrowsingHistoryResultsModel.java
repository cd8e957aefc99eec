package com.jallanex.MengTai.Model.Mine;

/**
 * A product in the browsing history: the record's uuid, the SKU viewed, the product's name,
 * picture, price and sales.
 */
public class BrowsingHistoryResultsModel {
    private String uuid;
    private String skuNo;
    private String productName;
    private String bigImageUrl;
    private String salePrice;
    private String saleCount;

    public String getUuid() {
        return uuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSaleCount() {
        return saleCount;
    }
}
