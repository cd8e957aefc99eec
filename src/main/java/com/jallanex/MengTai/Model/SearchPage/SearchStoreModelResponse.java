/*
 * Pairs one page of found online shops with a nested Wm holder, whose totalPage tells how many
 * pages there are.
 */
package com.jallanex.MengTai.Model.SearchPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the online shops a search found.
 */
public class SearchStoreModelResponse extends BaseResponseObject {

    private Wm wm;
    private SearchStoreModel[] storeList;

    public Wm getWm() {
        return wm;
    }

    public SearchStoreModel[] getStoreList() {
        return storeList;
    }

    public static class Wm {

        /**
         * As an int, it reads 0 if it is never set.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }
}
