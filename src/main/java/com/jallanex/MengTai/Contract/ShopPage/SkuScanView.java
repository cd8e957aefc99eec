package com.jallanex.MengTai.Contract.ShopPage;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.SkuNoByBarCodeResponse;

/**
 * The scanner as SkuScanPresenter drives it: the SKU a barcode names, and the distributor of the
 * store a payment code names (with the store and the scanned text).
 */
public interface SkuScanView extends BaseView {

    void onRequestStart();

    void onRequestSuccess();

    void onRequestFinish();

    void onSkuFound(SkuNoByBarCodeResponse response);

    void onPreferentialResult(String distributorUuid, String storeUuid, String content);

    void onError(String error);

    Context getActivityContext();
}
