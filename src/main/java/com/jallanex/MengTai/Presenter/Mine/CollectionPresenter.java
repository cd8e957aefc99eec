/*
 * Loads pages of favourite products and favourite shops, and cancels favourites of either kind.
 * Each request uses its own server method but follows the same steps: common parameters plus the
 * arguments, parse, drop the answer if the view is detached, then either a success callback or an
 * error message. The two cancel methods share cancel() and differ only in the method name, so the
 * view's onDeleteSuccess and onDeleteFailed serve products and shops alike. The view is set in the
 * constructor rather than attached later.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.GoodCollectionListResponse;
import com.jallanex.MengTai.Model.Mine.ShopCollectionResponse;
import com.jallanex.MengTai.Views.Mine.Collection.CollectionPresenterView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The customer's favourite products and shops: a page of each, and cancelling favourites (one
 * uuid or several joined by commas). The view is given at construction.
 */
public class CollectionPresenter extends BasePresenter<CollectionPresenterView> {

    public CollectionPresenter(CollectionPresenterView view) {
        this.view = view;
    }

    /**
     * page and pageSize are strings passed through unchanged; both a refusal's message and a
     * network failure reach the view through showError.
     */
    public void loadProducts(String page, String pageSize) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        HttpClient.getInstance().requestByMethod("getProductFavorites", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                GoodCollectionListResponse listResponse = JsonParser.parse(response, GoodCollectionListResponse.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(listResponse.getReturn_code())) {
                    view.onProductsLoaded(listResponse);
                } else {
                    view.showError(listResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showError("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * Mirrors loadProducts but uses getStoreFavorites and ShopCollectionResponse, so a change to
     * one of the two usually belongs in both.
     */
    public void loadShops(String page, String pageSize) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        HttpClient.getInstance().requestByMethod("getStoreFavorites", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ShopCollectionResponse listResponse = JsonParser.parse(response, ShopCollectionResponse.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(listResponse.getReturn_code())) {
                    view.onShopsLoaded(listResponse);
                } else {
                    view.showError(listResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showError("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * uuids is a single uuid or several joined by commas; for example, "a1,b2" cancels two
     * products in one request.
     */
    public void cancelProductFavorite(String uuids) {
        cancel("cancelProductFavorite", uuids);
    }

    public void cancelShopFavorite(String uuids) {
        cancel("cancelStoreFavorite", uuids);
    }

    /**
     * method picks the server call, either cancelProductFavorite or cancelStoreFavorite. The
     * answer is parsed only as a BaseResponseObject, since only its return code and message are
     * read.
     */
    private void cancel(String method, String uuids) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("uuids", uuids);
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject responseObject = JsonParser.parse(response, BaseResponseObject.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(responseObject.getReturn_code())) {
                    view.onDeleteSuccess();
                } else {
                    view.onDeleteFailed(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // A network failure reports through the same onDeleteFailed as a refusal, with a
                // fixed retry message, so the view cannot tell the two apart.
                if (view != null) {
                    view.onDeleteFailed("网络错误，请稍后再试");
                }
            }
        });
    }
}
