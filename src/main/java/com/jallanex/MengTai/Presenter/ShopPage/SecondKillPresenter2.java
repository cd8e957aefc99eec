/*
 * onCreate has the view bind its indicator clicks. getSeckillList fetches the slot list with only
 * the common parameters. A success code passes the list on, any other code toasts the server's
 * message, and a network failure calls onNetworkError instead of toasting.
 */
package com.jallanex.MengTai.Presenter.ShopPage;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.SeckillListResponse;
import com.jallanex.MengTai.Views.ShopPage.SecondKillView2;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * Loads the seckill time slots for the second version of the seckill page, whose slot tabs
 * take taps once the page is set up.
 */
public class SecondKillPresenter2 extends BasePresenter<SecondKillView2> {

    @Override
    public void onCreate() {
        // The indicator clicks are bound once, when the presenter is created, separately from any
        // list request.
        view.bindIndicatorClicks();
    }

    public void getSeckillList() {
        HttpClient.getInstance().requestByMethod("getSeckillList", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    SeckillListResponse listResponse = JsonParser.parse(response, SeckillListResponse.class);
                    if (ResultCode.SUCCESS.equals(listResponse.getReturn_code())) {
                        view.onSeckillListLoaded(listResponse);
                    } else {
                        view.showToast(listResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                // A failed request gives no message text, so the view chooses its own error
                // display through onNetworkError.
                if (view != null) {
                    view.onNetworkError();
                }
            }
        });
    }
}
