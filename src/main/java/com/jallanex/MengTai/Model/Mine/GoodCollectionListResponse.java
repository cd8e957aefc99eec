package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's favourite products, with the page count and the number of
 * favourites in all.
 */
public class GoodCollectionListResponse extends BaseResponseObject {
    private int totalPage;
    private int totalNum;
    private ProductFavoriteAppInteractiveModel[] products;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public ProductFavoriteAppInteractiveModel[] getProducts() {
        return products;
    }
}
