/*
 * Fetches a store's categories with HttpClient directly, outside the BasePresenter family, and
 * reports to the view passed to the constructor. A success shows the parsed categories. A refusal
 * shows the server's message and a failed call a fixed text, both through showMessage.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Contract.shop.StoreHomeCategoriesView;
import com.jallanex.MengTai.Model.ShopPage.GetShopCategoryResponse;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a shop's product categories (getStoreCategory).
 */
public class StoreHomeCategoriesPresenter {

    /**
     * Set once in the constructor and never cleared. The callbacks use it without a null check, so
     * the view is held until each request returns.
     */
    private final StoreHomeCategoriesView view;

    public StoreHomeCategoriesPresenter(StoreHomeCategoriesView view) {
        this.view = view;
    }

    public void loadCategories(String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // A null storeUuid is sent as an empty string rather than left out.
        params.put("storeUuid", storeUuid == null ? "" : storeUuid);
        HttpClient.getInstance().requestByMethod("getStoreCategory", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                GetShopCategoryResponse categoryResponse = JsonParser.parse(response, GetShopCategoryResponse.class);
                if (ResultCode.SUCCESS.equals(categoryResponse.getReturn_code())) {
                    view.showCategories(categoryResponse);
                } else {
                    view.showMessage(categoryResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                view.showMessage("网络错误，请稍后再试");
            }
        });
    }
}
