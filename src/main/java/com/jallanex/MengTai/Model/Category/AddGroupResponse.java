/*
 * Pairs the group buy's SKU, as skuInfo, with the group's own data, as pomotionInfo; either is
 * null when never set. All group fields but the stock are strings, prices and times included, so
 * any arithmetic on them needs parsing first.
 */
package com.jallanex.MengTai.Model.Category;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A group of a group buy: the SKU, and the group's price, opener, state, time and stock left.
 */
public class AddGroupResponse extends BaseResponseObject {

    private AddGroupProductModel skuInfo;
    private PomotionInfo pomotionInfo;

    public AddGroupProductModel getSkuInfo() {
        return skuInfo;
    }

    public PomotionInfo getPomotionInfo() {
        return pomotionInfo;
    }

    /**
     * grouponType: 1 one place left, 2 full, 3 ended.
     */
    public static class PomotionInfo {

        private String grouponNO;
        private String grouponPrice;
        /**
         * A string, so tests must compare it with "1", "2" or "3" as text, not as numbers.
         */
        private String grouponType;
        private String imageKey;
        private String grouponSubImageKey;
        private String endTime;
        private String nowTime;
        /**
         * The only int in this class: a stock that was never set reads as 0, not null.
         */
        private int grouponSaleStock;

        public String getGrouponNO() {
            return grouponNO;
        }

        public String getGrouponPrice() {
            return grouponPrice;
        }

        public String getGrouponType() {
            return grouponType;
        }

        public String getImageKey() {
            return imageKey;
        }

        public String getGrouponSubImageKey() {
            return grouponSubImageKey;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getNowTime() {
            return nowTime;
        }

        public int getGrouponSaleStock() {
            return grouponSaleStock;
        }
    }
}
