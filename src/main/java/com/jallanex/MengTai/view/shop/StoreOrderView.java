package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;

/**
 * Buying a store's service package: the package, then the order.
 */
public interface StoreOrderView extends BaseView {

    void showPackage(StorePageDetailPackageResponse response);

    void onOrderCreated(ToO2OOrderResponse response);
}
