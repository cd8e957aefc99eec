package com.jallanex.MengTai.Contract.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.SeckillGoodListResponse;

/**
 * One seckill slot's goods, a page at a time.
 */
public interface SeckillListView extends BaseView {

    String getUuid();

    String getPageNumber();

    String getPageSize();

    void showGoodList(SeckillGoodListResponse response);
}
