/*
 * Loads a store's category list with one getStoreCategory request and pushes it to a
 * StoreHomeCategoryView. The loading indicator shown at the start is hidden in every callback
 * path. A success return code passes the whole parsed response to showCategories; otherwise the
 * server message is toasted.
 */
package com.jallanex.MengTai.presenter;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.GetShopCategoryResponse;
import com.jallanex.MengTai.Contract.shop.StoreHomeCategoryView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

public class StoreCategoryPresenter extends BasePresenter<StoreHomeCategoryView> {
    @Override
    public void onDestroy() {

    }

    /**
     * showLoading is unguarded, so the view must be attached when this is called. The response is
     * parsed only while the view is still set, so a result that arrives after the view is cleared
     * is dropped without being parsed.
     */
    public void loadStoreCategory(String storeUuid) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeUuid", storeUuid);
        HttpClient.getInstance().requestByMethod("getStoreCategory", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    GetShopCategoryResponse getShopCategoryResponse = JsonParser.parse(response, GetShopCategoryResponse.class);
                    if (ResultCode.SUCCESS.equals(getShopCategoryResponse.getReturn_code())) {
                        view.showCategories(getShopCategoryResponse);
                    } else {
                        view.showToast(getShopCategoryResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("");
                }
            }
        });
    }
}
