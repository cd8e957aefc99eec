package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's mall orders in one state, and how many pages there are.
 */
public class OrderListResponse extends BaseResponseObject {

    private OrderListResultModel[] results;
    private int totalPage;

    public OrderListResultModel[] getResults() {
        return results;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
