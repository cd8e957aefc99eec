/*
 * Extends the base answer with one pager holding the goods array and the page count. Both the
 * pager and its array may be null when absent, and each good's values are strings as received.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A page of goods to share, each with its price, the reward when a friend buys it and its link.
 */
public class ShareGoodsResponse extends BaseResponseObject {
    private PagerModel pager;

    public PagerModel getPager() {
        return pager;
    }

    public static class PagerModel {
        private GoodsModel[] results;
        /**
         * This is an int, so an absent count reads 0, the same as an answer with no pages.
         */
        private int totalPage;

        public GoodsModel[] getResults() {
            return results;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }

    public static class GoodsModel {
        private String skuNo;
        private String productName;
        private String price;
        /**
         * The reward stays a string like the price, so it must be parsed before any sum.
         */
        private String shareReward;
        private String shareUrl;

        public String getSkuNo() {
            return skuNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getShareReward() {
            return shareReward;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
