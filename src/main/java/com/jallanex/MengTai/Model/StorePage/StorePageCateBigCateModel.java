/*
 * Pairs a top category's uuid and name with its sub-categories as StorePageCateSmallCateModel
 * entries, the same type the condition response lists.
 */
package com.jallanex.MengTai.Model.StorePage;

/**
 * A top-level store category with its sub-categories.
 */
public class StorePageCateBigCateModel {

    private String categoryUuid;
    private String categoryName;
    private StorePageCateSmallCateModel[] list;

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public StorePageCateSmallCateModel[] getList() {
        return list;
    }
}
