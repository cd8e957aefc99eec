/*
 * Requests one page of a seckill promotion's goods and passes the parsed list to the view through
 * the inherited call helper.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Contract.shop.SeckillListView;
import com.jallanex.MengTai.Model.ShopPage.SeckillGoodListResponse;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a page of a seckill slot's goods.
 */
public class SeckillListPresenter extends StorePageBasePresenter<SeckillListView> {

    /**
     * Takes no arguments: the promotion uuid, page number and page size are all read from the view
     * when the call is made. The view must therefore update its page number before asking for the
     * next page.
     */
    public void requestGoodList() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("promotionUuid", view.getUuid());
        params.put("nowPage", view.getPageNumber());
        params.put("pageShow", view.getPageSize());
        call("getSeckillGoods", params, SeckillGoodListResponse.class, new Answer<SeckillGoodListResponse>() {
            @Override
            public void onAnswer(SeckillGoodListResponse response) {
                view.showGoodList(response);
            }
        });
    }
}
