/*
 * Sends one request with only the common parameters and routes the parsed answer to the attached
 * view. The success code shows the channels, any other code toasts the server's message, and a
 * transport failure hides the spinner and toasts a fixed network-error message. The view field
 * comes from BasePresenter, and both callbacks check it for null because the answer can arrive
 * after the view is gone.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.FeatureCateView;
import com.jallanex.MengTai.Model.ShopPage.ChannelNavResponse;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * Loads the featured channels (getChannelNav).
 */
public class FeatureCatePresenter extends BasePresenter<FeatureCateView> {

    /**
     * Needs a view attached when called, since showLoading runs before any null check.
     */
    public void loadChannelNav() {
        view.showLoading();
        HttpClient.getInstance().requestByMethod("getChannelNav", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ChannelNavResponse channels = JsonParser.parse(response, ChannelNavResponse.class);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (ResultCode.SUCCESS.equals(channels.getReturn_code())) {
                    view.showChannels(channels);
                } else {
                    view.showToast(channels.getMessage());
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
