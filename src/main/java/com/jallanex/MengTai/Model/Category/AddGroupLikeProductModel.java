/*
 * Holds one suggested product's SKU number, name, image key, sale price and sales count, all as
 * strings; AddGroupProductListResponse.Data carries an array of them.
 */
package com.jallanex.MengTai.Model.Category;

/**
 * A product the group's page suggests.
 */
public class AddGroupLikeProductModel {

    private String skuNo;
    private String productName;
    private String imageKey;
    private String salePrice;
    private String saleCountNum;

    public String getSkuNo() {
        return skuNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSaleCountNum() {
        return saleCountNum;
    }
}
