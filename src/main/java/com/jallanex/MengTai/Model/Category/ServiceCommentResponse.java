/*
 * totalPage and totalCount are ints, so both read 0 when never set; comments is an array a caller
 * must null-check before use.
 */
package com.jallanex.MengTai.Model.Category;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of a product's comments.
 */
public class ServiceCommentResponse extends BaseResponseObject {

    private int totalPage;
    private int totalCount;
    private ServiceCommentModel[] comments;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ServiceCommentModel[] getComments() {
        return comments;
    }
}
