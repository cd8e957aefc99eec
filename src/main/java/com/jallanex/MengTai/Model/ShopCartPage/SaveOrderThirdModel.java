/*
 * A write-only store part of the order to save, filled by setters and read by nothing shown here.
 * uuid, storeUuid, nowPromotionUuid, affix, totalMoney and payMoney match the fields of
 * CartManagerListModel, so the preview's values can be copied straight across.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * One store's part of the order to save, as the preview gave it, with the delivery time and the
 * remark.
 */
public class SaveOrderThirdModel {
    private String uuid;
    private String storeUuid;
    private String nowPromotionUuid;
    private String affix;
    private String totalMoney;
    private String payMoney;
    private String deliveryTime;
    private String remark;
    /**
     * This store part's SKU lines, held as SaveOrderFourthModel objects and set through
     * setDetials.
     */
    private SaveOrderFourthModel[] detials;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public void setNowPromotionUuid(String nowPromotionUuid) {
        this.nowPromotionUuid = nowPromotionUuid;
    }

    public void setAffix(String affix) {
        this.affix = affix;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDetials(SaveOrderFourthModel[] detials) {
        this.detials = detials;
    }
}
