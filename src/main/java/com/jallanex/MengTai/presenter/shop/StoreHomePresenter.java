/*
 * loadStoreInfo shows loading and passes the store's header information to the view. follow adds
 * or cancels a favourite and reports the new state. Both use the inherited call helper.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.ShopPage.StoreInfoResponse;
import com.jallanex.MengTai.view.shop.StoreHomeInfoView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * A shop's header and home page; following the shop (a favourite shop) and unfollowing it.
 */
public class StoreHomePresenter extends StorePageBasePresenter<StoreHomeInfoView> {

    public void loadStoreInfo(String storeUuid) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeUuid", storeUuid);
        call("getStoreHomeInfo", params, StoreInfoResponse.class, new Answer<StoreInfoResponse>() {
            @Override
            public void onAnswer(StoreInfoResponse response) {
                view.showStoreInfo(response);
            }
        });
    }

    /**
     * The two directions use different server methods and different keys for the same uuid.
     * follow(s, true) sends storeUuid=s to addStoreFavorite, and follow(s, false) sends uuids=s to
     * cancelStoreFavorite. showFollowed receives the requested state, as passed, when the answer
     * comes.
     */
    public void follow(String storeUuid, final boolean follow) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put(follow ? "storeUuid" : "uuids", storeUuid);
        call(follow ? "addStoreFavorite" : "cancelStoreFavorite", params, BaseResponseObject.class,
                new Answer<BaseResponseObject>() {
                    @Override
                    public void onAnswer(BaseResponseObject response) {
                        view.showFollowed(follow);
                    }
                });
    }
}
