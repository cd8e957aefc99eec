package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopCartPage.AddressListResponse;
import com.jallanex.MengTai.Model.ShopCartPage.AreaListResponse;

/**
 * The address screens: the list, a change made to it, and the areas to pick a new one's region
 * from.
 */
public interface AddressView extends BaseView {

    void showAddresses(AddressListResponse response);

    void onAddressChanged();

    void showAreas(AreaListResponse response);
}
