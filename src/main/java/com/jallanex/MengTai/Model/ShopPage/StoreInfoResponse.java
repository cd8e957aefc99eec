/*
 * Combines a shop's header fields with its home page, which is a whole StoreHomeIfoResponse, base
 * fields included, nested as a field of this response.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A shop's header: name, logo, followers, whether the customer follows it, and its home page.
 */
public class StoreInfoResponse extends BaseResponseObject {

    private String storeUuid;
    private String storeName;
    private String storeLogo;
    /**
     * A string, unlike the int counts elsewhere; parse it before any arithmetic.
     */
    private String favoriteCount;
    /**
     * Defaults to false when nothing assigns it, so a missing value reads as not followed.
     */
    private boolean favorite;
    private StoreHomeIfoResponse storeHome;

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public StoreHomeIfoResponse getStoreHome() {
        return storeHome;
    }
}
