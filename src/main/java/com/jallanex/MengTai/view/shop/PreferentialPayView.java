package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;

/**
 * Paying a bill in a store: the store and its discount, then the order.
 */
public interface PreferentialPayView extends BaseView {

    void showStore(StorePageDetailResponse response);

    void onOrderCreated(ToO2OOrderResponse response);
}
