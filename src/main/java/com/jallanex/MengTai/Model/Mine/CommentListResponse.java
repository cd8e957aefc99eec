package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's comments of one kind, and how many pages there are.
 */
public class CommentListResponse extends BaseResponseObject {

    private CommentResultsModel[] results;
    private int totalPage;

    public CommentResultsModel[] getResults() {
        return results;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
