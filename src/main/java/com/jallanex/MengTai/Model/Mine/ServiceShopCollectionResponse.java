package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's favourite stores (with services), with the page count.
 */
public class ServiceShopCollectionResponse extends BaseResponseObject {
    private int totalPage;
    private ServiceShopCollectionResultModel[] stores;

    public int getTotalPage() {
        return totalPage;
    }

    public ServiceShopCollectionResultModel[] getStores() {
        return stores;
    }
}
