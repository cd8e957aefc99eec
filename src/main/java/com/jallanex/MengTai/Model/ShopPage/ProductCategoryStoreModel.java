/*
 * One product category of a shop, kept as three strings with getters only: its uuid, its display
 * name and its icon path.
 */
package com.jallanex.MengTai.Model.ShopPage;

public class ProductCategoryStoreModel {

    private String uuid;
    private String categoryName;
    private String categoryIconPath;

    public String getUuid() {
        return uuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryIconPath() {
        return categoryIconPath;
    }
}
