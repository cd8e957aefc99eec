/*
 * Read-only except for three setters: selectSkuNo, buyNumber and redEnvelopeBalance can be
 * overwritten after loading, so a holder of this object can change the selected SKU, buy number
 * and red envelope balance while every other field keeps the value it was loaded with.
 */
package com.jallanex.MengTai.Model.Category;

/**
 * The product of a detail page with its default SKU.
 */
public class ProductDetailInfoModel {

    private String productUuid;
    private String productName;
    /**
     * skuNo has no setter while selectSkuNo does, so the two may differ once a caller sets the
     * selection.
     */
    private String skuNo;
    private String selectSkuNo;
    private String storeUuid;
    private String addressUuid;
    private String bigImageUrl;
    private String shopPrice;
    private String shopMinPrice;
    /**
     * Stock and buy number are both strings; comparing them needs parsing, since as text "10"
     * sorts before "9".
     */
    private String stock;
    private String buyNumber;
    private String delFlag;
    private String state;
    private String desc;
    private String redEnvelopeBalance;
    private String commentCount;

    public String getProductUuid() {
        return productUuid;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getSelectSkuNo() {
        return selectSkuNo;
    }

    public void setSelectSkuNo(String selectSkuNo) {
        this.selectSkuNo = selectSkuNo;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getAddressUuid() {
        return addressUuid;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getShopMinPrice() {
        return shopMinPrice;
    }

    public String getStock() {
        return stock;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public String getRedEnvelopeBalance() {
        return redEnvelopeBalance;
    }

    public void setRedEnvelopeBalance(String redEnvelopeBalance) {
        this.redEnvelopeBalance = redEnvelopeBalance;
    }

    public String getCommentCount() {
        return commentCount;
    }
}
