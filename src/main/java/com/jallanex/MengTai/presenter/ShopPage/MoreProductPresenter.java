/*
 * Two independent requests follow one pattern: build the common parameters, show the spinner, send
 * through HttpClient, then hide the spinner in the callback and branch on the answer's return
 * code. On success, loadProducts further splits into an empty view or a filled list, while
 * addToCart only reports success. Every callback returns early when the view is null, so an answer
 * that arrives after the view is gone changes nothing.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import android.text.TextUtils;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.MoreProductView;
import com.jallanex.MengTai.Model.ShopPage.MoreProductResponse;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads the products of the screen's company code at its station (getMoreProducts, first page),
 * and adds one to the cart (addCart).
 */
public class MoreProductPresenter extends BasePresenter<MoreProductView> {
    /**
     * A string because the request parameters are a String-to-String map; loadProducts always asks
     * for page one with this many rows.
     */
    private static final String PAGE_SIZE = "20";

    public void loadProducts() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // A null company code is sent as an empty string rather than left out; the station goes in
        // as the view gives it.
        params.put("compCode", view.getCompCode() == null ? "" : view.getCompCode());
        params.put("stationUuid", view.getStationUuid());
        params.put("nowPage", "1");
        params.put("pageShow", PAGE_SIZE);
        view.showLoading();
        HttpClient.getInstance().requestByMethod("getMoreProducts", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                MoreProductResponse products = JsonParser.parse(response, MoreProductResponse.class);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // Order matters: a refused return code wins before data is looked at. A success
                // with null data or zero items, for example an empty array, shows the empty view
                // instead of an empty list.
                if (!ResultCode.SUCCESS.equals(products.getReturn_code())) {
                    view.showError(products.getMessage());
                } else if (products.getData() == null || products.getData().length == 0) {
                    view.showEmptyView();
                } else {
                    view.showProducts(products);
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showError("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * buyNum is put in as given, even when null or empty, unlike the promotion and store ids
     * below.
     */
    public void addToCart(String skuNo, String promotionUuid, String buyNum, String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("skuNo", skuNo);
        // empty arguments are left unset
        if (!TextUtils.isEmpty(promotionUuid)) {
            params.put("nowPromotionUuid", promotionUuid);
        }
        params.put("buyNum", buyNum);
        if (!TextUtils.isEmpty(storeUuid)) {
            params.put("storeUuid", storeUuid);
        }
        view.showLoading();
        HttpClient.getInstance().requestByMethod("addCart", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject answer = JsonParser.parse(response, BaseResponseObject.class);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // Only the return code is read, so the base answer type is enough; nothing from
                // the answer is passed on success.
                if (ResultCode.SUCCESS.equals(answer.getReturn_code())) {
                    view.onAddToCartSuccess();
                } else {
                    view.showToast(answer.getMessage());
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
