/*
 * Holds the search request as mutable string fields, each null until its setter is called. Because
 * the class is Serializable, the whole condition travels as one object. A deserialized copy is a
 * separate object, so later setter calls on one side do not reach the other.
 */
package com.jallanex.MengTai.Model.SearchPage;

import java.io.Serializable;

/**
 * What a product or shop search asks for: key or category, stock and promotion flags, price
 * range, brand, attribute value and sort. Travels to the result fragments as an argument.
 */
public class SearchCondition implements Serializable {

    private String searchKey;
    private String categoryUuid;
    /**
     * stock and promotion are strings rather than booleans, so an unset flag is null rather than
     * false, and a reader must tell the two apart.
     */
    private String stock;
    private String promotion;
    /**
     * startPrice, endPrice and priceArea are separate fields, and nothing here keeps them
     * consistent or checks that start is below end.
     */
    private String startPrice;
    private String endPrice;
    private String priceArea;
    private String brand;
    private String attrValue;
    /**
     * sortBy and sortType are set independently, so one can be set while the other stays null.
     */
    private String sortBy;
    private String sortType;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public void setCategoryUuid(String categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getPriceArea() {
        return priceArea;
    }

    public void setPriceArea(String priceArea) {
        this.priceArea = priceArea;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
