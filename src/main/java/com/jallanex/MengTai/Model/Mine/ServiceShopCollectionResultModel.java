package com.jallanex.MengTai.Model.Mine;

/**
 * A favourite store (with services): the favourite's uuid, the store it points at, its name and
 * logo, the spending per head and its score out of 5.
 */
public class ServiceShopCollectionResultModel {
    private String uuid;
    private String storeUuid;
    private String storeName;
    private String storeLogo;
    private String consumption;
    private double shopScore;

    public String getUuid() {
        return uuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getConsumption() {
        return consumption;
    }

    public double getShopScore() {
        return shopScore;
    }
}
