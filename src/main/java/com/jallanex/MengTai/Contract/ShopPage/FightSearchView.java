package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsGoodResponse;

/**
 * Group-buy goods of a category or matching a key word, a page at a time.
 */
public interface FightSearchView extends BaseView {

    String getCategoryUuid();

    String getKeyword();

    String getPage();

    String getPageSize();

    void showGoods(FightGroupsGoodResponse response);
}
