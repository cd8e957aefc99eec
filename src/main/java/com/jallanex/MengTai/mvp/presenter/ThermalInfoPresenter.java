/*
 * Posts an empty parameter map to one endpoint and hands the raw response string to the view's
 * order-result callback without parsing it.
 */
package com.jallanex.MengTai.mvp.presenter;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.mvp.view.ThermalOrderView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.HttpClient;

import java.util.HashMap;

public class ThermalInfoPresenter extends BasePresenter<ThermalOrderView> {

    public void loadThermalInfo(){
        HashMap<String,String> params = new HashMap<>();
        HttpClient.getInstance().request(ApiEndpoints.HELP_LANGUAGE_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String res) {

                view.showOrderResult(res);
            }

            @Override
            public void onFailure() {
                if (view!=null){
                    // Failure hides the loading indicator before showing the toast. The success
                    // path leaves the indicator to the view.
                    view.hideLoading();
                    view.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                }
            }
        });
    }

}
