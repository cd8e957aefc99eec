/*
 * Carries one online shop of the search results as five read-only values; no method here assigns
 * them, so each stays null unless filled from outside.
 */
package com.jallanex.MengTai.Model.SearchPage;

/**
 * An online shop in the shop search results.
 */
public class SearchStoreModel {

    private String uuid;
    private String storeName;
    private String storeLogo;
    /**
     * These counts and rates are text, not numbers, so they must be parsed before any arithmetic.
     */
    private String favoriteCount;
    private String applauseRate;

    public String getUuid() {
        return uuid;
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

    public String getApplauseRate() {
        return applauseRate;
    }
}
