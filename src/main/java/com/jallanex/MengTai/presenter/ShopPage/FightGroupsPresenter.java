/*
 * Uses StorePageBasePresenter's call, which takes the method name, the parameters, the answer
 * class and an Answer whose onAnswer receives the parsed answer. This presenter only supplies the
 * request and forwards the categories to the view.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Contract.ShopPage.FightGroupsView;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsCateResponse;
import com.jallanex.MengTai.presenter.shop.StorePageBasePresenter;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * Loads the group-buy categories.
 */
public class FightGroupsPresenter extends StorePageBasePresenter<FightGroupsView> {

    public void loadCategories() {
        view.showLoading();
        call("getGroupBuyCategories", RequestParams.getCommonParams(), FightGroupsCateResponse.class,
                new Answer<FightGroupsCateResponse>() {
                    @Override
                    public void onAnswer(FightGroupsCateResponse response) {
                        view.showCategories(response);
                    }
                });
    }
}
