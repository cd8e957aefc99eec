/*
 * Keeps the page count and the store results side by side at the top level, unlike the responses
 * that wrap them in a pager.
 */
package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of a category's stores.
 */
public class StorePageCateSearchResponse extends BaseResponseObject {

    private int totalPage;
    private StorePageCateStoreModel[] results;

    public int getTotalPage() {
        return totalPage;
    }

    public StorePageCateStoreModel[] getResults() {
        return results;
    }
}
