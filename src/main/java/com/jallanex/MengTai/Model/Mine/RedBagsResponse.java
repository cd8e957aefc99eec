/*
 * Extends the base answer with three independent parts: the balance string, a data object and a
 * pager. Any of them may be null when absent, so each needs its own check.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The customer's red-packet balance (accountRedBlance), small change (data.redEnvelope) and a page
 * of the red-packet or small-change records asked for.
 */
public class RedBagsResponse extends BaseResponseObject {
    /**
     * Kept as the received string, so it must be parsed before any arithmetic.
     */
    private String accountRedBlance;
    private DataModel data;
    private PagerModel pager;

    public String getAccountRedBlance() {
        return accountRedBlance;
    }

    public DataModel getData() {
        return data;
    }

    public PagerModel getPager() {
        return pager;
    }

    public static class DataModel {
        private String redEnvelope;

        public String getRedEnvelope() {
            return redEnvelope;
        }
    }

    public static class PagerModel {
        private RedBagsResultModel[] results;
        /**
         * An absent page count reads as 0.
         */
        private int totalPage;

        public RedBagsResultModel[] getResults() {
            return results;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
