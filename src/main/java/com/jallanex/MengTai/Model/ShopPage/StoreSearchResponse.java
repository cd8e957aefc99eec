/*
 * Splits one page into the products array and the page count, which sits two levels down: wm, then
 * pager, then totalPage.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.MengTai.Model.SearchPage.ProductsModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of a shop's products.
 */
public class StoreSearchResponse extends BaseResponseObject {

    private Wm wm;
    private ProductsModel[] products;

    public Wm getWm() {
        return wm;
    }

    public ProductsModel[] getProducts() {
        return products;
    }

    public static class Wm {

        private Pager pager;

        public Pager getPager() {
            return pager;
        }
    }

    /**
     * Declared in StoreSearchResponse rather than inside Wm, though only Wm holds one.
     */
    public static class Pager {

        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }
}
