/*
 * Two callbacks carry results to the screen: the slot list response, and onEmpty, which takes no
 * data.
 */
package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.SeckillListResponse;

/**
 * The seckill page's time slots.
 */
public interface SeckillActivityView extends BaseView {

    void showSeckillList(SeckillListResponse response);

    void onEmpty();
}
