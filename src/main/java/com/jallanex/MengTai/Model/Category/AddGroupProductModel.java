/*
 * The SKU that an AddGroupResponse's skuInfo names: its number, product name, attribute text,
 * image key, price and owning store's uuid, each held as a String with only a getter.
 */
package com.jallanex.MengTai.Model.Category;

public class AddGroupProductModel {

    private String skuNo;
    private String productName;
    private String attrName;
    private String imgKey;
    private String price;
    private String storeUuid;

    public String getSkuNo() {
        return skuNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getImgKey() {
        return imgKey;
    }

    public String getPrice() {
        return price;
    }

    public String getStoreUuid() {
        return storeUuid;
    }
}
