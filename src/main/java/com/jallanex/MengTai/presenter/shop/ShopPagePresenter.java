/*
 * Each of the three requests goes straight through HttpClient with the common parameters and drops
 * its reply if view has become null. They differ in how they report trouble. loadHomeData shows a
 * refusal's message as a toast and reports a failed call through onNetworkError. loadRedPackets is
 * silent on both. addToCart shows loading, then a toast for a refusal or onNetworkError for a
 * failure.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.shop.ShopPageView;
import com.jallanex.MengTai.Model.ShopPage.RedPacketListResponse;
import com.jallanex.MengTai.Model.ShopPage.ShopPageMsgResponse;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The home page's calls: the page of a station, the latest red packets for the marquee, and
 * adding a product to the cart.
 */
public class ShopPagePresenter extends BasePresenter<ShopPageView> {

    /**
     * No loading state is shown for the home data. Nothing changes on the view until
     * onHomeDataLoaded, a toast or onNetworkError.
     */
    public void loadHomeData(String stationUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("stationUuid", stationUuid);
        HttpClient.getInstance().requestByMethod("getShopPageMsg", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    ShopPageMsgResponse msgResponse = JsonParser.parse(response, ShopPageMsgResponse.class);
                    if (ResultCode.SUCCESS.equals(msgResponse.getReturn_code())) {
                        view.onHomeDataLoaded(msgResponse);
                    } else {
                        view.showToast(msgResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.onNetworkError();
                }
            }
        });
    }

    /**
     * Always asks for the first page of ten red packets. A refusal or a failed call calls nothing
     * on the view, so the view is never told of it.
     */
    public void loadRedPackets() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("nowPage", "1");
        params.put("pageShow", "10");
        HttpClient.getInstance().requestByMethod("getRedPacketList", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    RedPacketListResponse listResponse = JsonParser.parse(response, RedPacketListResponse.class);
                    if (ResultCode.SUCCESS.equals(listResponse.getReturn_code())) {
                        view.onRedPacketLoaded(listResponse);
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * view is used before the request without a null check, so this must run while a view is
     * attached.
     */
    public void addToCart(String skuNo, String promotionUuid, String buyNum, String storeUuid) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("skuNo", skuNo);
        // The promotion key is sent only when a promotion is given, so a plain add leaves it out.
        // buyNum and storeUuid are put in any case.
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
                    view.onNetworkError();
                }
            }
        });
    }
}
