package com.jallanex.MengTai.data.shop.interfaces;

import com.jallanex.MengTai.Model.ShopPage.TranslateResponse;

/**
 * The pre-sale promotions of a page, or none.
 */
public interface TranslateCallback {

    void onSuccess(TranslateResponse response);

    void onFailure();
}
