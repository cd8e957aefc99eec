package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's browsing history, newest first, with the page count.
 */
public class BrowsingHistoryResponse extends BaseResponseObject {
    private int totalPage;
    private BrowsingHistoryResultsModel[] results;

    public int getTotalPage() {
        return totalPage;
    }

    public BrowsingHistoryResultsModel[] getResults() {
        return results;
    }
}
