/*
 * One page of suggested products: data wraps the results array and totalPage, an int that reads 0
 * when never set, and getData() itself returns null in that case.
 */
package com.jallanex.MengTai.Model.Category;

import com.jallanex.SDK.Network.BaseResponseObject;

public class AddGroupProductListResponse extends BaseResponseObject {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int totalPage;
        private AddGroupLikeProductModel[] results;

        public int getTotalPage() {
            return totalPage;
        }

        public AddGroupLikeProductModel[] getResults() {
            return results;
        }
    }
}
