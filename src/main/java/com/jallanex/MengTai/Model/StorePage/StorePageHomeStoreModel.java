package com.jallanex.MengTai.Model.StorePage;

/**
 * A physical store in a list: distance is the server's text with its unit (e.g. "1.2km"), salePay
 * "1" when the store takes preferential pay, groupName its packages joined by ';'.
 */
public class StorePageHomeStoreModel {

    private String storeUuid;
    private String shopLogo;
    private String storeName;
    private String score;
    private String distance;
    private String tradingAreaName;
    private String salePay;
    private String groupName;
    private String categoryName;
    private String consumption;

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getScore() {
        return score;
    }

    public String getDistance() {
        return distance;
    }

    public String getTradingAreaName() {
        return tradingAreaName;
    }

    public String getSalePay() {
        return salePay;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getConsumption() {
        return consumption;
    }
}
