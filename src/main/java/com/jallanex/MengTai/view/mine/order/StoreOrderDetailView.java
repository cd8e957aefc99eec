package com.jallanex.MengTai.view.mine.order;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.StoreOrderDetailResponse;

/**
 * A store order's detail, or its after-sale's.
 */
public interface StoreOrderDetailView extends BaseView {

    void showOrderDetail(StoreOrderDetailResponse response);
}
