package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's favourite services, with the page count.
 */
public class ServiceGoodCollectionListResponse extends BaseResponseObject {
    private int totalPage;
    private ServiceGoodCollectionResultModel[] collections;

    public int getTotalPage() {
        return totalPage;
    }

    public ServiceGoodCollectionResultModel[] getCollections() {
        return collections;
    }
}
