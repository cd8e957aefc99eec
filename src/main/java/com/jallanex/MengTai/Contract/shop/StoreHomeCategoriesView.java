package com.jallanex.MengTai.Contract.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.GetShopCategoryResponse;

/**
 * A shop's product categories, with messages shown as they come.
 */
public interface StoreHomeCategoriesView extends BaseView {

    void showCategories(GetShopCategoryResponse response);

    void showMessage(String message);
}
