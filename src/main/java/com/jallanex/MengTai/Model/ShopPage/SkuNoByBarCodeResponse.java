package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The SKU a barcode stands for; empty when no product has that code.
 */
public class SkuNoByBarCodeResponse extends BaseResponseObject {
    private String skuNo;

    public String getSkuNo() {
        return skuNo;
    }
}
