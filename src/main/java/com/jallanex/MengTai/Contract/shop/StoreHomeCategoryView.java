/*
 * A single callback hands the screen the category response; unlike StoreHomeCategoriesView it has
 * no message callback.
 */
package com.jallanex.MengTai.Contract.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.GetShopCategoryResponse;

/**
 * A shop's product categories.
 */
public interface StoreHomeCategoryView extends BaseView {

    void showCategories(GetShopCategoryResponse response);
}
