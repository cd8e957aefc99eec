/*
 * Nests a seckill slot's goods inside a pager, which also holds the page count.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of a seckill slot's goods.
 */
public class SeckillGoodListResponse extends BaseResponseObject {

    private Pager pager;

    public Pager getPager() {
        return pager;
    }

    public static class Pager {

        /**
         * A double, so an int page index compared with it is widened first; 3 equals 3.0.
         */
        private double totalPage;
        private SeckillGoodModel[] results;

        public double getTotalPage() {
            return totalPage;
        }

        public SeckillGoodModel[] getResults() {
            return results;
        }
    }
}
