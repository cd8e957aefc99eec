/*
 * Nests one page of promotions under data, beside the page count.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the pre-sale promotions.
 */
public class TranslateResponse extends BaseResponseObject {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * A double, so an int page index compared with it is widened first; index 2 against 2.0
         * compares equal.
         */
        private double totalPage;
        private TranslatePromptionModel[] promption;

        public double getTotalPage() {
            return totalPage;
        }

        public TranslatePromptionModel[] getPromption() {
            return promption;
        }
    }
}
