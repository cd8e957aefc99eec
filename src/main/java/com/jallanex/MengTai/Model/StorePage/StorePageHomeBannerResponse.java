/*
 * Parses the store tab's banner entries, each an image with an action, from a server answer.
 */
package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.SDK.Network.BaseResponseObject;

public class StorePageHomeBannerResponse extends BaseResponseObject {

    private BannerInteractiveModel[] adList;

    public BannerInteractiveModel[] getAdList() {
        return adList;
    }
}
