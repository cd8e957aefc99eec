/*
 * Parses a list of stores from a server answer, with the array nested one level down inside data.
 */
package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Stores near a point, nearest first.
 */
public class StorePageHomeNearsResponse extends BaseResponseObject {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public static class DataModel {

        /**
         * Read as getData().getResults(), and either step can be null.
         */
        private StorePageHomeStoreModel[] results;

        public StorePageHomeStoreModel[] getResults() {
            return results;
        }
    }
}
