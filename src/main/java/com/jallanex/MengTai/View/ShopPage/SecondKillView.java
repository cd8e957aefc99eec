package com.jallanex.MengTai.View.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.SeckillGoodListResponse;

/**
 * One seckill slot's goods, a page at a time, in the second version of the seckill page.
 */
public interface SecondKillView extends BaseView {

    String getUuid();

    String getPageIndex();

    String getPageSize();

    void onDataLoaded(SeckillGoodListResponse response);

    void onNetworkDone();
}
