package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * A store's group in the cart: its lines (goodsList), whether all of them are chosen, the chosen
 * goods' subtotal (costPayMoney), its promotions with the one in use and what it takes off, and
 * the coupons it hands out. The all-check box and the promotion mark are the screen's own.
 */
public class ShopCarStoreModel {
    private String storeUuid;
    private String storeName;
    private Boolean checked;
    private String costPayMoney;
    private String nowPromotionUuid;
    private String promotionOfferMoney;
    private PromotionsModel[] promotions;
    private CouponListModel[] couponList;
    private ShopCarModel[] goodsList;
    private transient String promotionType;
    private transient boolean isAllCheckBox;

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public Boolean isChecked() {
        return checked;
    }

    public String getCostPayMoney() {
        return costPayMoney;
    }

    public String getNowPromotionUuid() {
        return nowPromotionUuid;
    }

    public String getPromotionOfferMoney() {
        return promotionOfferMoney;
    }

    public PromotionsModel[] getPromotions() {
        return promotions;
    }

    public CouponListModel[] getCouponList() {
        return couponList;
    }

    public ShopCarModel[] getGoodsList() {
        return goodsList;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public boolean isAllCheckBox() {
        return isAllCheckBox;
    }

    public void setIsAllCheckBox(boolean isAllCheckBox) {
        this.isAllCheckBox = isAllCheckBox;
    }
}
