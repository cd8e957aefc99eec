/*
 * Nests the paging data under data: totalPage counts the pages, and results holds this page's
 * physical stores.
 */
package com.jallanex.MengTai.Model.SearchPage;

import com.jallanex.MengTai.Model.StorePage.StorePageCateStoreModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the physical stores a search found.
 */
public class SearchStoreResponse extends BaseResponseObject {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * As an int, it reads 0 if it is never set, while results may stay null.
         */
        private int totalPage;
        private StorePageCateStoreModel[] results;

        public int getTotalPage() {
            return totalPage;
        }

        public StorePageCateStoreModel[] getResults() {
            return results;
        }
    }
}
