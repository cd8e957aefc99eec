package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The store tab's hot-assembly ads: an image and an action each, like the banner's.
 */
public class StorePageHomeADResponse extends BaseResponseObject {

    private BannerInteractiveModel[] adList;

    public BannerInteractiveModel[] getAdList() {
        return adList;
    }
}
