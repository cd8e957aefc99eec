package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * One store's part of the order preview: its goods, their subtotal (totalMoney), the promotion in
 * use and what it takes off, the freight (affix) and what the store's part costs (payMoney).
 */
public class CartManagerListModel implements Serializable {
    private String uuid;
    private String storeUuid;
    private String storeName;
    private String nowPromotionUuid;
    private String promotionOfferMoney;
    private String affix;
    private String totalMoney;
    private String payMoney;
    private CartManagerProductModel[] cartManagerDetailList;

    public String getUuid() {
        return uuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getNowPromotionUuid() {
        return nowPromotionUuid;
    }

    public String getPromotionOfferMoney() {
        return promotionOfferMoney;
    }

    public String getAffix() {
        return affix;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public CartManagerProductModel[] getCartManagerDetailList() {
        return cartManagerDetailList;
    }
}
