package com.jallanex.MengTai.Presenter.thermal;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.ThermalReminder;
import com.jallanex.MengTai.Model.thermal.ThermalRewarGold;
import com.jallanex.MengTai.ViewInterface.thermal.ThermalPaySuccessView;
import com.jallanex.MengTai.presenter.thermal.ThermalRequest;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * After a heating payment: whether there is a must-see notice, its text, and naming the referrer
 * who earns a reward for the order.
 */
public class ThermalPaySuccessPresenter extends BasePresenter<ThermalPaySuccessView> implements ThermalRequest.Holder {

    @Override
    public BaseView view() {
        return view;
    }

    public void checkReminder() {
        HttpClient.getInstance().requestByMethod("checkThermalReminder", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.onReminderChecked(JsonParser.parse(response, ThermalReminder.class));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void loadReminder() {
        ThermalRequest.call("getThermalReminder", RequestParams.getCommonParams(), this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.onReminderLoaded(JsonParser.parse(json, ThermalReminder.class));
            }
        });
    }

    /**
     * Every answer, a refusal too, goes to the page, which decides by its code and message.
     */
    public void rewardGold(String mobile, String orderId) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("mobile", mobile);
        params.put("orderId", orderId);
        HttpClient.getInstance().requestByMethod("rewardThermalGold", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.onRewardGoldLoaded(JsonParser.parse(response, ThermalRewarGold.class));
                }
            }

            @Override
            public void onFailure() {
                // The page keeps its dialog open for this message, so the referrer can be sent again.
                if (view != null) {
                    view.onRewardGoldLoaded(JsonParser.parse("{\"return_code\":\"1\",\"message\":\"网络异常，请稍后重试\"}",
                            ThermalRewarGold.class));
                }
            }
        });
    }
}
