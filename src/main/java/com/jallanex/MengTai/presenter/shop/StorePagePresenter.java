/*
 * Four independent requests, each sent through the inherited call helper and answered by its own
 * view method. None reads the result of another, so they can be issued in any order. Banner and
 * ads share the getO2OAdList method and differ only in adPosition and in the response type the
 * reply is parsed into.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.StorePage.StorePageHomeADResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeBannerResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeNearsResponse;
import com.jallanex.MengTai.view.shop.StorePageView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The store tab's calls: its category navigation, its banner and ad slots (ad positions 1 and 2),
 * and the stores near a point.
 */
public class StorePagePresenter extends StorePageBasePresenter<StorePageView> {

    /**
     * Needs no parameters beyond the common ones, so the common map is passed straight in.
     */
    public void loadCategories() {
        call("getO2OStoreNav", RequestParams.getCommonParams(), StorePageHomeCateResponse.class,
                new Answer<StorePageHomeCateResponse>() {
                    @Override
                    public void onAnswer(StorePageHomeCateResponse response) {
                        view.showCategories(response);
                    }
                });
    }

    /**
     * The banner uses adPosition "1", and its reply is parsed as StorePageHomeBannerResponse.
     */
    public void loadBanner() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("adPosition", "1");
        call("getO2OAdList", params, StorePageHomeBannerResponse.class, new Answer<StorePageHomeBannerResponse>() {
            @Override
            public void onAnswer(StorePageHomeBannerResponse response) {
                view.showBanner(response);
            }
        });
    }

    /**
     * Same server method as loadBanner, with adPosition "2", and the reply parsed as
     * StorePageHomeADResponse.
     */
    public void loadAds() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("adPosition", "2");
        call("getO2OAdList", params, StorePageHomeADResponse.class, new Answer<StorePageHomeADResponse>() {
            @Override
            public void onAnswer(StorePageHomeADResponse response) {
                view.showAds(response);
            }
        });
    }

    /**
     * Always asks for the first page of 20 stores for the point given. The coordinates travel as
     * Double.toString text under lat and len, the same keys StorePageDetailPresenter.loadDetail
     * uses.
     */
    public void loadNearbyStores(double latitude, double longitude) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("lat", String.valueOf(latitude));
        params.put("len", String.valueOf(longitude));
        params.put("nowPage", "1");
        params.put("pageShow", "20");
        call("getNearbyStores", params, StorePageHomeNearsResponse.class, new Answer<StorePageHomeNearsResponse>() {
            @Override
            public void onAnswer(StorePageHomeNearsResponse response) {
                view.showNearbyStores(response);
            }
        });
    }
}
