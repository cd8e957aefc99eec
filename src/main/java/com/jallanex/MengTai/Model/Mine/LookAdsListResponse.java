package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A page of ads to watch, and the customer's small change, which their rewards go to.
 */
public class LookAdsListResponse extends BaseResponseObject {
    private PagerModel pager;
    private String balance;

    public PagerModel getPager() {
        return pager;
    }

    public String getBalance() {
        return balance;
    }

    public static class PagerModel {
        private LookAdsListModel[] results;
        private int totalPage;

        public LookAdsListModel[] getResults() {
            return results;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
