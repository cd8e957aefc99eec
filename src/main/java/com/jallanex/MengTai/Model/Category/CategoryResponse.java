package com.jallanex.MengTai.Model.Category;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The category tree: the first-level categories, each with its children.
 */
public class CategoryResponse extends BaseResponseObject {

    private CategoryModel[] categoryList;

    public CategoryModel[] getCategoryList() {
        return categoryList;
    }
}
