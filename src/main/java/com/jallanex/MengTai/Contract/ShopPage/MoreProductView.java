package com.jallanex.MengTai.Contract.ShopPage;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.MoreProductResponse;

/**
 * The products of one company code, and a product added to the cart from it.
 */
public interface MoreProductView extends BaseView {

    String getCompCode();

    String getStationUuid();

    void showProducts(MoreProductResponse response);

    void showEmptyView();

    void showError(String msg);

    void onAddToCartSuccess();

    Context getContext();

    @Override
    default void showLoading() {
    }
}
