package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.TodayPickDataModel;

/**
 * Today's picks: the station's store and distributor the page is asked for, and the page.
 */
public interface TodayPickView extends BaseView {

    String getStoreUuid();

    String getDistributorUuid();

    void showTodayPick(TodayPickDataModel data);
}
