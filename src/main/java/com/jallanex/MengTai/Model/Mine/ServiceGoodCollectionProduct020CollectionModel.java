package com.jallanex.MengTai.Model.Mine;

/**
 * The service (store product) a service favourite points at: its name and picture.
 */
public class ServiceGoodCollectionProduct020CollectionModel {
    private String productName;
    private String imgKey;

    public String getProductName() {
        return productName;
    }

    public String getImgKey() {
        return imgKey;
    }
}
