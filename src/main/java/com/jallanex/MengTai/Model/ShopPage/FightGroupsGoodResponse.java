/*
 * The response holds a pager, and the pager holds the page count beside the results array.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of group-buy goods.
 */
public class FightGroupsGoodResponse extends BaseResponseObject {

    private Pager pager;

    public Pager getPager() {
        return pager;
    }

    public static class Pager {

        /**
         * An int here, while the seckill and pre-sale page counts are doubles.
         */
        private int totalPage;
        private FightGroupsGoodModel[] results;

        public int getTotalPage() {
            return totalPage;
        }

        public FightGroupsGoodModel[] getResults() {
            return results;
        }
    }
}
