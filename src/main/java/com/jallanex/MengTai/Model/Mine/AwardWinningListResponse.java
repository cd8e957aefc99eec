/*
 * The page sits one level down: read getPager() first, then its results and totalPage; a pager
 * never set leaves getPager() null.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A page of prize questionnaires.
 */
public class AwardWinningListResponse extends BaseResponseObject {
    private PagerModel pager;

    public PagerModel getPager() {
        return pager;
    }

    public static class PagerModel {
        private AwardWinningListModel[] results;
        private int totalPage;

        public AwardWinningListModel[] getResults() {
            return results;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
