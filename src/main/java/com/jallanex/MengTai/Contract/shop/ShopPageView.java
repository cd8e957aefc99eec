/*
 * Callbacks through which the home page's data, its red packet list, a successful cart addition
 * and a network failure reach the screen, plus the Context the presenter asks the screen for.
 */
package com.jallanex.MengTai.Contract.shop;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.RedPacketListResponse;
import com.jallanex.MengTai.Model.ShopPage.ShopPageMsgResponse;

/**
 * The home page as ShopPagePresenter drives it.
 */
public interface ShopPageView extends BaseView {

    void onHomeDataLoaded(ShopPageMsgResponse msgResponse);

    void onRedPacketLoaded(RedPacketListResponse redPacketListResponse);

    void onAddCartSuccess();

    void onNetworkError();

    Context getViewContext();
}
