/*
 * Exposes the shop's ProductCategoryStoreModel entries through getCategorys; the array stays null
 * when nothing assigns it.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A shop's product categories.
 */
public class GetShopCategoryResponse extends BaseResponseObject {

    private ProductCategoryStoreModel[] categorys;

    public ProductCategoryStoreModel[] getCategorys() {
        return categorys;
    }
}
