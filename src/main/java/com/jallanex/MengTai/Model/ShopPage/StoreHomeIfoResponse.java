package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A shop's home page: its ads (one banner, or a banner and a picture) and its product window.
 */
public class StoreHomeIfoResponse extends BaseResponseObject {

    private BannerInteractiveModel[] store_ad;
    private ProductAppInteractiveModel[] store_productWindow;

    public BannerInteractiveModel[] getStore_ad() {
        return store_ad;
    }

    public ProductAppInteractiveModel[] getStore_productWindow() {
        return store_productWindow;
    }
}
