package com.jallanex.MengTai.data.shop.interfaces;

import com.jallanex.MengTai.Model.ShopPage.SkuNoByBarCodeResponse;

/**
 * The answer of a barcode lookup, or none.
 */
public interface SkuCallback {

    void onSuccess(SkuNoByBarCodeResponse response);

    void onFailure();
}
