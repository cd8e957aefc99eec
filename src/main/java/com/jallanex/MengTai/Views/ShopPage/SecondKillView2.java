package com.jallanex.MengTai.Views.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.SeckillListResponse;

/**
 * The seckill time slots, in the second version of the seckill page.
 */
public interface SecondKillView2 extends BaseView {

    void bindIndicatorClicks();

    void onSeckillListLoaded(SeckillListResponse response);

    void onNetworkError();
}
