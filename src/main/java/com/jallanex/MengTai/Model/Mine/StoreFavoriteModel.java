package com.jallanex.MengTai.Model.Mine;

/**
 * A favourite shop: the favourite's uuid, the store it points at, its name and logo, and how many
 * customers have favoured it.
 */
public class StoreFavoriteModel {
    private String uuid;
    private String storeUuid;
    private String storeName;
    private String storeLogo;
    private String collectCount;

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

    public String getCollectCount() {
        return collectCount;
    }
}
