/*
 * Wraps the ads in the data array, which reads null, not empty, when the answer left it unset.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The ads of a page position.
 */
public class GetAdsResponse extends BaseResponseObject {

    private BannerInteractiveModel[] data;

    public BannerInteractiveModel[] getData() {
        return data;
    }
}
