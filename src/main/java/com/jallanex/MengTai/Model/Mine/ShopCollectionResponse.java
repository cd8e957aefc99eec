package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's favourite shops, with the page count and the number of favourites
 * in all.
 */
public class ShopCollectionResponse extends BaseResponseObject {
    private int totalPage;
    private int totalNum;
    private StoreFavoriteModel[] store;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public StoreFavoriteModel[] getStore() {
        return store;
    }
}
