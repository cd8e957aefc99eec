package com.jallanex.MengTai.Model.SearchPage;

import com.jallanex.MengTai.Model.StorePage.StorePageCateAreaModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateBigCateModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSortTypeModel;

/**
 * What a physical-store search can be narrowed by: sorts, districts with their trading areas, and
 * categories with their sub-categories.
 */
public class SearchStoreConditionModel {

    private StorePageCateSortTypeModel[] sortTypeList;
    private StorePageCateAreaModel[] areaList;
    private StorePageCateBigCateModel[] categoryList;

    public StorePageCateSortTypeModel[] getSortTypeList() {
        return sortTypeList;
    }

    public StorePageCateAreaModel[] getAreaList() {
        return areaList;
    }

    public StorePageCateBigCateModel[] getCategoryList() {
        return categoryList;
    }
}
