/*
 * A write-only line of the order to save: it has five setters and no getters, so its values can
 * only be read by direct field access. buyNum is an int, while the prices stay text.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * One SKU of the order to save.
 */
public class SaveOrderFourthModel {
    private String uuid;
    private String skuNo;
    private String basePrice;
    private String nowPrice;
    private int buyNum;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
