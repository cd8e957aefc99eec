package com.jallanex.MengTai.Model.SearchPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * What the products of a search can be narrowed by: price bands, brands and attributes; and one
 * page of the products themselves, with the number of pages.
 */
public class ProductsResponse extends BaseResponseObject {

    private String[] catePrices;
    private BrandModel[] brands;
    private AttrValueModel[] jsonList;
    private ProductsModel[] products;
    private int totalPage;

    public String[] getCatePrices() {
        return catePrices;
    }

    public BrandModel[] getBrands() {
        return brands;
    }

    public AttrValueModel[] getJsonList() {
        return jsonList;
    }

    public ProductsModel[] getProducts() {
        return products;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
