package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.StorePage.StorePageCateConditionResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSearchResponse;

/**
 * The stores of a category and what they can be narrowed by.
 */
public interface StorePageCategoryView extends BaseView {

    void showConditions(StorePageCateConditionResponse response);

    void showStores(StorePageCateSearchResponse response, int page);
}
