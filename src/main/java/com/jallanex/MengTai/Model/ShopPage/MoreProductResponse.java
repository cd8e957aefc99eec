package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of getMoreProducts: a page of a company code's products.
 */
public class MoreProductResponse extends BaseResponseObject {
    private MoreProductModel[] data;

    public MoreProductModel[] getData() {
        return data;
    }
}
