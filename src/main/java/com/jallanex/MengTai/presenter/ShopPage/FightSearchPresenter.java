/*
 * Copies the category, key word and paging values the view holds into the common parameters. It
 * sends them through StorePageBasePresenter's call and passes the parsed goods answer back to the
 * view.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Contract.ShopPage.FightSearchView;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsGoodResponse;
import com.jallanex.MengTai.presenter.shop.StorePageBasePresenter;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a page of group-buy goods by category and key word.
 */
public class FightSearchPresenter extends StorePageBasePresenter<FightSearchView> {

    public void loadGoods() {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        // A null category becomes an empty string, so the key is always sent; the key word and
        // paging values go in exactly as the view returns them.
        params.put("categoryUuid", view.getCategoryUuid() == null ? "" : view.getCategoryUuid());
        params.put("keyword", view.getKeyword());
        params.put("nowPage", view.getPage());
        params.put("pageShow", view.getPageSize());
        call("getGroupBuyGoods", params, FightGroupsGoodResponse.class, new Answer<FightGroupsGoodResponse>() {
            @Override
            public void onAnswer(FightGroupsGoodResponse response) {
                view.showGoods(response);
            }
        });
    }
}
