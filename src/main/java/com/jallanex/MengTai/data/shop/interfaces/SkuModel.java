package com.jallanex.MengTai.data.shop.interfaces;

/**
 * Looks up the SKU a product barcode stands for.
 */
public interface SkuModel {

    void querySkuByBarCode(String barCode, SkuCallback callback);
}
