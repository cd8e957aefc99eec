/*
 * Queries a thermal account by a user flag and passes the parsed reply to the bound view. The
 * request goes through the shared HttpClient, and Gson parses the reply into ThermalAccount. Its
 * nested account then decides whether the view shows the account or a toast.
 */
package com.jallanex.MengTai.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.mvp.view.ThermalAccountView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.HttpClient;

import java.util.HashMap;

public class ThermalAccountPresenter extends BasePresenter<ThermalAccountView> {

    /**
     * The condition is sent under the userflag key. The transaction, bankcode and code fields are
     * the same fixed values on every call.
     */
    public void queryAccount(String condition){
        HashMap<String, String > params = new HashMap<>();
        params.put("userflag",condition);
        params.put("transaction","goyoung");
        params.put("bankcode","goyoung");
        params.put("code","01");
        HttpClient.getInstance().requestJson(ApiEndpoints.BILL_JSON_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                ThermalAccount thermalAccount = gson.fromJson(res, ThermalAccount.class);
                ThermalAccount.AccountBean account = thermalAccount.getAccount();
                // Only the exact result code "0100" shows the account. Any other code, including a
                // missing one, toasts the server's result message instead.
                if ("0100".equals(account.getResultcode())){
                    view.showThermalAccount(account);
                }else {
                    view.showToast(account.getResultmsg());
                }
                Log.e("gongre",res);
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showToast("查询失败，请检查网络后重试");
                }
            }
        });
    }

}
