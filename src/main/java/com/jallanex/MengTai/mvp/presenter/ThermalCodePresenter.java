/*
 * Sends a user's name, phone, ID number and address to the bill endpoint and reports the returned
 * code to a binding view. Gson parses the reply into ThermalCode. A matching result code passes
 * the code to showBindResult; otherwise the server message is toasted.
 */
package com.jallanex.MengTai.mvp.presenter;

import com.google.gson.Gson;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.thermal.ThermalCode;
import com.jallanex.MengTai.mvp.view.ThermalBindView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.HttpClient;

import java.util.HashMap;

public class ThermalCodePresenter extends BasePresenter<ThermalBindView> {

    public void queryThermalCode(String name, String telNO, String idNumber, String address) {

        HashMap<String, String> params = new HashMap<String, String>();

        // The name goes under the userflag key, the same key the account query uses for its
        // condition. The last three fields are the same fixed values that query sends.
        params.put("userflag", name);
        params.put("telNO", telNO);
        params.put("idNumber", idNumber);
        params.put("address", address);
        params.put("transaction", "goyoung");
        params.put("bankcode", "goyoung");
        params.put("code", "01");
        HttpClient.getInstance().requestJson(ApiEndpoints.BILL_JSON_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                ThermalCode thermalCode = gson.fromJson(res, ThermalCode.class);
                // Any result code other than "0200", or a missing one, falls through to the toast
                // branch with the server's message.
                if ("0200".equals(thermalCode.getResultcode())){
                    String code = thermalCode.getCode();
                    view.showBindResult(code);
                }else {
                    view.showToast(thermalCode.getResultmsg());
                }

            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showToast("网络异常，请检查您的网络");
                }
            }
        });
    }
}
