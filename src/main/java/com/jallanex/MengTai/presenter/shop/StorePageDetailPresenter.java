/*
 * Inherits loadComments from StoreCommentPresenter, typed to this page's view, and adds the store
 * detail and package requests. Each request passes its parsed answer to a matching view method
 * through the inherited call helper.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailResponse;
import com.jallanex.MengTai.view.shop.StorePageDetailView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * A store's page: the store (its distance from the given point), its service packages and, from
 * the comment presenter, its comments.
 */
public class StorePageDetailPresenter extends StoreCommentPresenter<StorePageDetailView> {

    /**
     * The coordinates go as Double.toString text under lat and len, so 31.2304 becomes "31.2304".
     * Loading is shown only for this request, not for packages or comments.
     */
    public void loadDetail(String storeUuid, double latitude, double longitude) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeUuid", storeUuid);
        params.put("lat", String.valueOf(latitude));
        params.put("len", String.valueOf(longitude));
        call("getO2OStoreDetail", params, StorePageDetailResponse.class, new Answer<StorePageDetailResponse>() {
            @Override
            public void onAnswer(StorePageDetailResponse response) {
                view.showDetail(response);
            }
        });
    }

    /**
     * Packages are keyed by storeUuid here, while StoreOrderPresenter calls the same server method
     * with a groupUuid.
     */
    public void loadPackages(String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeUuid", storeUuid);
        call("getO2OStorePackages", params, StorePageDetailPackageResponse.class,
                new Answer<StorePageDetailPackageResponse>() {
                    @Override
                    public void onAnswer(StorePageDetailPackageResponse response) {
                        view.showPackages(response);
                    }
                });
    }
}
