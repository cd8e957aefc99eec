package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.StoreInfoResponse;

/**
 * A shop's header and home page, and whether the customer follows the shop.
 */
public interface StoreHomeInfoView extends BaseView {

    void showStoreInfo(StoreInfoResponse response);

    void showFollowed(boolean followed);
}
