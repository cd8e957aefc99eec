/*
 * Each public request method fills the common request parameters with its own keys and sends them
 * through the private call helper. That helper shows the loading state, parses the reply into the
 * response type asked for and, on a success code, passes it to a per-method Answer that forwards
 * it to one view callback. Refused calls and network failures both end in view.onError, carrying
 * the server's message or a fixed text. onCreate starts the ad request for the productDetail
 * position. addToCart is the odd one out: it only records an analytics event.
 */
package com.jallanex.MengTai.presenter.shop;

import com.umeng.analytics.MobclickAgent;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Category.CustomerProductResponse;
import com.jallanex.MengTai.Model.Category.ServiceGoodResponse;
import com.jallanex.MengTai.Model.Mine.GetAdsResponse;
import com.jallanex.MengTai.view.shop.GoodDetailView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The product detail page's calls. The page's ad loads first, when the page is created; the page
 * asks for the product once the ad has come.
 */
public class GoodDetailPresenter extends BasePresenter<GoodDetailView> {

    /**
     * The continuation that call runs only after the reply's return code matched
     * ResultCode.SUCCESS, so implementations need not check the code again.
     */
    private interface Answer<T> {
        void onAnswer(T response);
    }

    @Override
    public void onCreate() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("adPosition", "productDetail");
        call("getAds", params, GetAdsResponse.class, new Answer<GetAdsResponse>() {
            @Override
            public void onAnswer(GetAdsResponse response) {
                view.onAdsLoaded(response);
            }
        });
    }

    public void requestProduct(String productUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productUuid", productUuid);
        call("getCustomerProduct", params, CustomerProductResponse.class, new Answer<CustomerProductResponse>() {
            @Override
            public void onAnswer(CustomerProductResponse response) {
                view.onProductLoaded(response);
            }
        });
    }

    /**
     * The package's groupUuid and the lat and len strings are passed through unchanged, with no
     * parsing or formatting here.
     */
    public void requestNearbyProduct(String groupUuid, String lat, String len) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("groupUuid", groupUuid);
        params.put("lat", lat);
        params.put("len", len);
        call("getServiceGood", params, ServiceGoodResponse.class, new Answer<ServiceGoodResponse>() {
            @Override
            public void onAnswer(ServiceGoodResponse response) {
                view.onServiceGoodLoaded(response);
            }
        });
    }

    public void requestPreSaleProduct(String productUuid, String promotionUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productUuid", productUuid);
        params.put("nowPromotionUuid", promotionUuid);
        call("getPreSaleProduct", params, CustomerProductResponse.class, new Answer<CustomerProductResponse>() {
            @Override
            public void onAnswer(CustomerProductResponse response) {
                view.onPreSaleProductLoaded(response);
            }
        });
    }

    /**
     * Seckill and group-buy requests send the same three keys. They differ only in the server
     * method and in the view callback that receives the answer.
     */
    public void requestSeckillProduct(String productUuid, String promotionUuid, String buyNum) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productUuid", productUuid);
        params.put("nowPromotionUuid", promotionUuid);
        params.put("buyNum", buyNum);
        call("getSeckillProduct", params, CustomerProductResponse.class, new Answer<CustomerProductResponse>() {
            @Override
            public void onAnswer(CustomerProductResponse response) {
                view.onSeckillProductLoaded(response);
            }
        });
    }

    public void requestGroupBuyProduct(String productUuid, String promotionUuid, String buyNum) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productUuid", productUuid);
        params.put("nowPromotionUuid", promotionUuid);
        params.put("buyNum", buyNum);
        call("getGroupBuyProduct", params, CustomerProductResponse.class, new Answer<CustomerProductResponse>() {
            @Override
            public void onAnswer(CustomerProductResponse response) {
                view.onGroupBuyProductLoaded(response);
            }
        });
    }

    /**
     * Asks whether the seckill SKU may still be bought; if so the page goes on to the order.
     */
    public void requestSeckillBySku(String promotionUuid, String skuNo) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("nowPromotionUuid", promotionUuid);
        params.put("skuNo", skuNo);
        // Only the reply's return code matters here. A success goes on to view.buySeckill, and a
        // refusal shows the server's message through onError instead.
        call("checkSeckillSku", params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.buySeckill();
            }
        });
    }

    /**
     * Counts an add to cart under the event named (b2cAdd or o2oAdd).
     */
    public void addToCart(String event) {
        // Sends no request and shows no loading. getContext2 supplies the context the analytics
        // library needs to record the event.
        MobclickAgent.onEvent(view.getContext2(), event);
    }

    /**
     * Shows loading before sending, so every caller gets the loading state without asking for it.
     * Both callbacks check view for null first, so a reply that arrives after view is cleared is
     * dropped without touching it. They hide the loading before anything else.
     */
    private <T extends BaseResponseObject> void call(String method, HashMap<String, String> params,
                                                     final Class<T> type, final Answer<T> answer) {
        view.showLoading();
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    T parsed = JsonParser.parse(response, type);
                    // Comparing from the constant's side means a missing return code counts as a
                    // refusal and goes to onError.
                    if (ResultCode.SUCCESS.equals(parsed.getReturn_code())) {
                        answer.onAnswer(parsed);
                    } else {
                        view.onError(parsed.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    // Network failures reach the same onError as refusals, with a fixed message in
                    // place of a server message.
                    view.onError("网络错误，请稍后再试");
                }
            }
        });
    }
}
