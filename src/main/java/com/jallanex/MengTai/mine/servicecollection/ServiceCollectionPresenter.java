/*
 * Sends each request and routes its answer to the attached view. The view reference is the only
 * state, and every callback checks it, so answers that arrive after detach are dropped. The two
 * loaders share pageParams, the two cancels share one routine, and every transport failure ends in
 * failed().
 */
package com.jallanex.MengTai.mine.servicecollection;

import com.jallanex.MengTai.Model.Mine.ServiceGoodCollectionListResponse;
import com.jallanex.MengTai.Model.Mine.ServiceShopCollectionResponse;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The customer's favourite services and favourite stores, a page at a time, and cancelling
 * favourites (several joined by commas); after a cancel the first page is loaded again.
 */
public class ServiceCollectionPresenter {
    /**
     * Set by the constructor and cleared by detach; every callback reads it afresh, because an
     * answer can arrive after the screen has gone.
     */
    private ServiceCollectionView view;

    public ServiceCollectionPresenter(ServiceCollectionView view) {
        this.view = view;
    }

    /**
     * After this, answers still in flight are parsed but shown nowhere.
     */
    public void detach() {
        view = null;
    }

    /**
     * Asks for one page of favourite services; the loading indicator is hidden whether the answer
     * is data or an error.
     */
    public void loadServices(int page) {
        HttpClient.getInstance().requestByMethod("getServiceFavorites", pageParams(page), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ServiceGoodCollectionListResponse listResponse = JsonParser.parse(response, ServiceGoodCollectionListResponse.class);
                // Parsing happens before this check, so a late answer is still parsed and then
                // dropped.
                if (view == null) {
                    return;
                }
                // Hidden before either branch, so the indicator never stays up after an answer.
                view.hideCollectionLoading();
                if (ResultCode.SUCCESS.equals(listResponse.getReturn_code())) {
                    view.showGoodCollectionList(listResponse);
                } else {
                    view.showCollectionError(listResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                failed();
            }
        });
    }

    /**
     * Same flow as loadServices, for favourite stores and their own response type.
     */
    public void loadStores(int page) {
        HttpClient.getInstance().requestByMethod("getO2OStoreFavorites", pageParams(page), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ServiceShopCollectionResponse shopResponse = JsonParser.parse(response, ServiceShopCollectionResponse.class);
                if (view == null) {
                    return;
                }
                view.hideCollectionLoading();
                if (ResultCode.SUCCESS.equals(shopResponse.getReturn_code())) {
                    view.showShopCollection(shopResponse);
                } else {
                    view.showCollectionError(shopResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                failed();
            }
        });
    }

    /**
     * Cancels favourite services by SKU; a successful cancel reloads the services list.
     */
    public void cancelServices(String productSkus) {
        cancel("cancelServiceFavorite", "productSkus", productSkus, true);
    }

    /**
     * Cancels favourite stores by uuid; a successful cancel reloads the stores list.
     */
    public void cancelStores(String uuids) {
        cancel("cancelO2OStoreFavorite", "uuids", uuids, false);
    }

    /**
     * The services flag only picks which list reloads after success. The reload always asks for
     * page 1, so a user on page 3 who cancels is taken back to the first page.
     */
    private void cancel(String method, String key, String value, final boolean services) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put(key, value);
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject responseObject = JsonParser.parse(response, BaseResponseObject.class);
                if (view == null) {
                    return;
                }
                // A refused cancel only shows the server's message; the list is not reloaded, so
                // it still shows the item.
                if (!ResultCode.SUCCESS.equals(responseObject.getReturn_code())) {
                    view.showCollectionError(responseObject.getMessage());
                } else if (services) {
                    loadServices(1);
                } else {
                    loadStores(1);
                }
            }

            @Override
            public void onFailure() {
                failed();
            }
        });
    }

    /**
     * Common parameters plus the page number and a fixed page size of ten; for example page 2
     * sends page "2" and pageSize "10".
     */
    private HashMap<String, String> pageParams(int page) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        return params;
    }

    /**
     * Shared by all four requests; it hides the indicator and shows one fixed message saying the
     * network failed and to try again later, and only when a view is still attached.
     */
    private void failed() {
        if (view != null) {
            view.hideCollectionLoading();
            view.showCollectionError("网络错误，请稍后再试");
        }
    }
}
