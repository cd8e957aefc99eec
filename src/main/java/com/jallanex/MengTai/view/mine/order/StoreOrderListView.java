package com.jallanex.MengTai.view.mine.order;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResponse;

/**
 * A list of store orders: a page of them, and the outcome of the list's buttons.
 */
public interface StoreOrderListView extends BaseView {

    void showOrders(StorePageOrderListResponse response, int page);

    void onOrderChanged(String message);
}
