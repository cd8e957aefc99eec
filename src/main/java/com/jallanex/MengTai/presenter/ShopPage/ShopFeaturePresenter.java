/*
 * Builds the request from the two values the view supplies, shows the spinner and sends it through
 * HttpClient. The callback hides the spinner and either shows the page or toasts the server's
 * message, and a transport failure gives a fixed network-error toast. Both callbacks check the
 * view for null first, because the answer can come back after the view is detached.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopFeatureView;
import com.jallanex.MengTai.Model.ShopPage.FeatureCateDataModel;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads one featured channel's page (getChannelPage) for the channel number and station the
 * screen gives (getFeatureParamA, getFeatureParamB).
 */
public class ShopFeaturePresenter extends BasePresenter<ShopFeatureView> {

    public void loadFeatureCategories() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // Neither value is null-checked, unlike loaders that replace a null with an empty string,
        // so both go in exactly as the view returns them.
        params.put("navNo", view.getFeatureParamA());
        params.put("stationUuid", view.getFeatureParamB());
        view.showLoading();
        HttpClient.getInstance().requestByMethod("getChannelPage", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                FeatureCateDataModel data = JsonParser.parse(response, FeatureCateDataModel.class);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (ResultCode.SUCCESS.equals(data.getReturn_code())) {
                    view.showFeatureCategories(data);
                } else {
                    view.showToast(data.getMessage());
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
