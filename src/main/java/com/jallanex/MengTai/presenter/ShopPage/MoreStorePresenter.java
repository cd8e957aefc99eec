/*
 * Sends one fixed first-page request of twenty rows and shows either the stores or the empty view.
 * It shows no spinner and no message, so a refused answer, an empty list and a transport failure
 * all look the same on screen. The view is held in a final field set by the constructor.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Contract.ShopPage.MoreStoreView;
import com.jallanex.MengTai.Model.ShopPage.StoreRecommendModel;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads the recommended online shops of the screen's list code at its station
 * (getRecommendStores, first page).
 */
public class MoreStorePresenter {

    /**
     * The answer of getRecommendStores.
     */
    static class StoresResponse extends BaseResponseObject {
        /**
         * Read directly by loadStores, where a null or empty array counts as no stores.
         */
        StoreRecommendModel[] data;
    }

    private final MoreStoreView view;

    public MoreStorePresenter(MoreStoreView view) {
        this.view = view;
    }

    public void loadStores() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("mobCompNo", view.getMobCompNo() == null ? "" : view.getMobCompNo());
        params.put("stationUuid", view.getStationUuid());
        params.put("nowPage", "1");
        params.put("pageShow", "20");
        HttpClient.getInstance().requestByMethod("getRecommendStores", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                StoresResponse stores = JsonParser.parse(response, StoresResponse.class);
                if (ResultCode.SUCCESS.equals(stores.getReturn_code()) && stores.data != null && stores.data.length > 0) {
                    view.showStores(stores.data);
                } else {
                    view.showEmptyView();
                }
            }

            @Override
            public void onFailure() {
                view.showEmptyView();
            }
        });
    }
}
