package com.jallanex.MengTai.Model.StorePage;

/**
 * A way the stores can be sorted.
 */
public class StorePageCateSortTypeModel {

    private String sortType;
    private String sortName;

    public String getSortType() {
        return sortType;
    }

    public String getSortName() {
        return sortName;
    }
}
