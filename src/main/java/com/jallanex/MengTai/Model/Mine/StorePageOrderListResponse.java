package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's store orders, and how many pages there are.
 */
public class StorePageOrderListResponse extends BaseResponseObject {

    private StorePageOrderListResultModel[] results;
    private int totalPage;

    public StorePageOrderListResultModel[] getResults() {
        return results;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
