/*
 * A shop summary with getters only, and the base of OnlnlineStoreInteractiveModel and
 * StoreRecommendModel; the first adds nothing, the second adds a score.
 */
package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

/**
 * A recommended shop: its logo, name, sales and up to three of its products.
 */
public class StoreInteractiveModel implements Serializable {

    private String storeUuid;
    private String storeName;
    private String logoPath;
    /**
     * saleCount is an int, while storeSaleTotalCount and favoriteCount are strings; the two sale
     * figures are separate fields, and nothing in this class keeps them in step.
     */
    private int saleCount;
    private ProductAppInteractiveModel[] productList;
    private String storeSaleTotalCount;
    private String favoriteCount;

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public ProductAppInteractiveModel[] getProductList() {
        return productList;
    }

    public String getStoreSaleTotalCount() {
        return storeSaleTotalCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }
}
