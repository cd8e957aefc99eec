/*
 * Parses the answer for a store's comments: reList carries one page of StorePageDetailCommentModel
 * results with the total page count, and samModel travels alongside it.
 */
package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of a store's comments and the store's comment counts.
 */
public class StorePageDetailCommentResponse extends BaseResponseObject {

    private ReListModel reList;
    private SAMModel samModel;

    public ReListModel getReList() {
        return reList;
    }

    public SAMModel getSamModel() {
        return samModel;
    }

    public static class ReListModel {

        /**
         * Page count reported by the server; a caller can stop asking for more once its page index
         * reaches this number.
         */
        private int totalPage;
        private StorePageDetailCommentModel[] results;

        public int getTotalPage() {
            return totalPage;
        }

        public StorePageDetailCommentModel[] getResults() {
            return results;
        }
    }
}
