/*
 * Sends the seckill list request with only the common parameters through StorePageBasePresenter's
 * call and passes the parsed answer to the view.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Contract.ShopPage.SeckillActivityView;
import com.jallanex.MengTai.Model.ShopPage.SeckillListResponse;
import com.jallanex.MengTai.presenter.shop.StorePageBasePresenter;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * Loads the seckill time slots.
 */
public class SeckillPresenter extends StorePageBasePresenter<SeckillActivityView> {

    public void loadSeckillList() {
        call("getSeckillList", RequestParams.getCommonParams(), SeckillListResponse.class,
                new Answer<SeckillListResponse>() {
                    @Override
                    public void onAnswer(SeckillListResponse response) {
                        // An absent or empty slot list triggers onEmpty, and the answer is still
                        // passed to showSeckillList afterwards, so the view receives both calls in
                        // that order.
                        if (response.getSecKillPromotiomList() == null || response.getSecKillPromotiomList().length == 0) {
                            view.onEmpty();
                        }
                        view.showSeckillList(response);
                    }
                });
    }
}
