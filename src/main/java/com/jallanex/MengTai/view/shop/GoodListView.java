package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.search.ProductSearchView;

/**
 * The goods list: a page of goods (ProductSearchView), and a product added to the cart.
 */
public interface GoodListView extends BaseView, ProductSearchView {

    void onAddCartSuccess();
}
