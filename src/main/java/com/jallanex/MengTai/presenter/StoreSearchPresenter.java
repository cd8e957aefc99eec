/*
 * Serves a store's home screen with two requests. searchStoreProducts turns a SearchCondition into
 * storeSearch parameters and delivers a StoreSearchResponse, and addToCart posts an addCart
 * request for one SKU. Both show loading first and hide it in every callback branch. Both judge
 * success only by the return code, toasting the server message otherwise.
 */
package com.jallanex.MengTai.presenter;

import android.text.TextUtils;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.Model.ShopPage.StoreSearchResponse;
import com.jallanex.MengTai.view.ShopPage.StoreHomeView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class StoreSearchPresenter extends BasePresenter<StoreHomeView> {
    @Override
    public void onDestroy() {

    }

    /**
     * Each filter from the condition is added only when TextUtils reports it non-empty, so null or
     * blank fields are left out of the request rather than sent blank. storeUuid, nowPage and
     * pageShow are always added. For example, a condition with only searchKey and sortBy set
     * yields those two keys plus the three fixed ones, on top of the common parameters.
     */
    public void searchStoreProducts(SearchCondition condition, String storeUuid, String nowPage, String pageShow) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        if (!TextUtils.isEmpty(condition.getSearchKey())) {
            // The search key is URL-encoded as UTF-8 before it goes into the map, so spaces and
            // non-ASCII characters are sent in encoded form. If the encoding were rejected, the
            // key would be skipped and the search would run without it.
            try {
                params.put("searchKey", URLEncoder.encode(condition.getSearchKey(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(condition.getCategoryUuid())) {
            params.put("categoryUuid", condition.getCategoryUuid());
        }
        if (!TextUtils.isEmpty(condition.getStock())) {
            params.put("stock", condition.getStock());
        }
        if (!TextUtils.isEmpty(condition.getPromotion())) {
            params.put("promotion", condition.getPromotion());
        }
        if (!TextUtils.isEmpty(condition.getStartPrice())) {
            params.put("startPrice", condition.getStartPrice());
        }
        if (!TextUtils.isEmpty(condition.getEndPrice())) {
            params.put("endPrice", condition.getEndPrice());
        }
        if (!TextUtils.isEmpty(condition.getSortBy())) {
            params.put("sortBy", condition.getSortBy());
        }
        if (!TextUtils.isEmpty(condition.getSortType())) {
            params.put("sortType", condition.getSortType());
        }
        if (!TextUtils.isEmpty(condition.getAttrValue())) {
            params.put("attrValue", condition.getAttrValue());
        }
        params.put("storeUuid", storeUuid);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpClient.getInstance().requestByMethod("storeSearch", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    StoreSearchResponse searchResponse = JsonParser.parse(response, StoreSearchResponse.class);
                    // A success code hands the whole parsed response to the view, including paging
                    // data, so the view is responsible for merging pages.
                    if (ResultCode.SUCCESS.equals(searchResponse.getReturn_code())) {
                        view.onSearchResult(searchResponse);
                    } else {
                        view.showToast(searchResponse.getMessage());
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

    /**
     * Sends the same request as CartAddPresenter.addItemToCart, but also shows loading and checks
     * the view for null before using it in the callbacks. nowPromotionUuid is included only when
     * promotionUuid is non-null.
     */
    public void addToCart(String skuNo, String promotionUuid, String buyNum, String storeUuid) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("", skuNo);
        if (promotionUuid != null) {
            params.put("nowPromotionUuid", promotionUuid);
        }
        params.put("buyNum", buyNum);
        params.put("storeUuid", storeUuid);
        HttpClient.getInstance().requestByMethod("addCart", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    BaseResponseObject baseResponseBo = JsonParser.parse(response, BaseResponseObject.class);
                    if (ResultCode.SUCCESS.equals(baseResponseBo.getReturn_code())) {
                        view.onAddCartSuccess();
                    } else {
                        view.showToast(baseResponseBo.getMessage());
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
