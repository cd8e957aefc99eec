/*
 * Holds its view in a final field set by the constructor rather than through BasePresenter, and
 * the callbacks use it without a null check. The caller chooses the page and the page size. The
 * server's return code decides between showing the promotions and showing its message as an error,
 * and a transport failure goes through the same error path with a fixed network-error message.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Contract.ShopPage.MorePromotionView;
import com.jallanex.MengTai.Model.Mine.MorePromotionResponse;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a page of a shop's timed promotions.
 */
public class MorePromotionPresenter {

    private final MorePromotionView view;

    public MorePromotionPresenter(MorePromotionView view) {
        this.view = view;
    }

    public void loadPromotions(String storeUuid, String nowPage, String pageShow) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // A null store id is sent as empty, but nowPage and pageShow pass through unchecked, so
        // the caller must give them as strings such as "1" and "20".
        params.put("storeUuid", storeUuid == null ? "" : storeUuid);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpClient.getInstance().requestByMethod("getStorePromotions", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                MorePromotionResponse promotionResponse = JsonParser.parse(response, MorePromotionResponse.class);
                if (ResultCode.SUCCESS.equals(promotionResponse.getReturn_code())) {
                    view.showPromotions(promotionResponse);
                } else {
                    view.showError(promotionResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                view.showError("网络错误，请稍后再试");
            }
        });
    }
}
