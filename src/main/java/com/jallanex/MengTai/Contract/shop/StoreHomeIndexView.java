package com.jallanex.MengTai.Contract.shop;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * A page that adds a product to the cart in one tap.
 */
public interface StoreHomeIndexView extends BaseView {

    void onAddToCartSuccess();
}
