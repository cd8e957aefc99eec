/*
 * Both requests show loading and send through HttpClient with the common parameters. On the reply
 * they hide loading and either pass the parsed response to the view or report a message. loadGoods
 * turns a SearchCondition plus a store into only those filter keys that have a value. addToCart
 * adds a single unit of one SKU. Replies are dropped once view is null.
 */
package com.jallanex.MengTai.presenter.shop;

import android.text.TextUtils;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.SearchPage.ProductsResponse;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.view.shop.GoodListView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The goods list's calls: a page of the goods that match the condition (in one store when a store
 * is named), and adding one of them to the cart.
 */
public class GoodListPresenter extends BasePresenter<GoodListView> {

    /**
     * view is used before the request without a null check, so this must be called while a view is
     * attached. nowPage and pageShow are sent as the strings given.
     */
    public void loadGoods(SearchCondition condition, String storeUuid, String nowPage, String pageShow) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        // The key/value pairs sit in one table so that a single loop can drop every blank filter.
        // storeUuid is in the table too, so a null or empty store leaves that key out entirely.
        String[][] values = {{"searchKey", condition.getSearchKey()}, {"categoryUuid", condition.getCategoryUuid()},
                {"storeUuid", storeUuid}, {"stock", condition.getStock()}, {"promotion", condition.getPromotion()},
                {"startPrice", condition.getStartPrice()}, {"endPrice", condition.getEndPrice()},
                {"brand", condition.getBrand()}, {"attrValue", condition.getAttrValue()},
                {"sortBy", condition.getSortBy()}, {"sortType", condition.getSortType()}};
        // TextUtils.isEmpty treats null and "" alike. For example, a condition with only searchKey
        // "milk" and sortBy "price" set sends just those two filters plus the paging keys.
        for (String[] value : values) {
            if (!TextUtils.isEmpty(value[1])) {
                params.put(value[0], value[1]);
            }
        }
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpClient.getInstance().requestByMethod("searchProducts", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    ProductsResponse productsResponse = JsonParser.parse(response, ProductsResponse.class);
                    if (ResultCode.SUCCESS.equals(productsResponse.getReturn_code())) {
                        view.showSearchProducts(productsResponse);
                    } else {
                        // A refusal and a network failure both go to showSearchError. The only
                        // difference is whether the text is the server's message or the fixed one.
                        view.showSearchError(productsResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showSearchError("网络错误，请稍后再试");
                }
            }
        });
    }

    public void addToCart(String skuNo) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("skuNo", skuNo);
        // The quantity is fixed at one. ShopPagePresenter.addToCart is the form that takes a
        // quantity, a promotion and a store.
        params.put("buyNum", "1");
        HttpClient.getInstance().requestByMethod("addCart", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    BaseResponseObject baseResponseBo = JsonParser.parse(response, BaseResponseObject.class);
                    if (ResultCode.SUCCESS.equals(baseResponseBo.getReturn_code())) {
                        view.onAddCartSuccess();
                    } else {
                        // Refusals and network failures both surface as toasts here, unlike
                        // loadGoods, which routes them to showSearchError.
                        view.showToast(baseResponseBo.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }
}
