/*
 * Builds the request from the view's promotion uuid, page index and page size, then asks for that
 * page of seckill goods. Every answer and every failure calls onNetworkDone first. After that, a
 * success code delivers the goods, and any other code or a network failure toasts a message.
 */
package com.jallanex.MengTai.Presenter.ShopPage;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.SeckillGoodListResponse;
import com.jallanex.MengTai.View.ShopPage.SecondKillView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a page of a seckill slot's goods for the second version of the seckill page.
 */
public class SecondKillPresenter extends BasePresenter<SecondKillView> {

    public void loadData() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // The view is read at once here, so it must be attached when loadData is called. Its
        // paging values must already be strings, because the parameter map holds strings.
        params.put("promotionUuid", view.getUuid());
        params.put("nowPage", view.getPageIndex());
        params.put("pageShow", view.getPageSize());
        HttpClient.getInstance().requestByMethod("getSeckillGoods", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    // onNetworkDone runs before the return code is read, so the view is told the
                    // request ended whether it succeeded or not.
                    view.onNetworkDone();
                    SeckillGoodListResponse goods = JsonParser.parse(response, SeckillGoodListResponse.class);
                    if (ResultCode.SUCCESS.equals(goods.getReturn_code())) {
                        view.onDataLoaded(goods);
                    } else {
                        view.showToast(goods.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.onNetworkDone();
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }
}
