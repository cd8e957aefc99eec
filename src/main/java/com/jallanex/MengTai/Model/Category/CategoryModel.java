package com.jallanex.MengTai.Model.Category;

/**
 * A category of the category tab. A first-level category's icon is its banner, a third-level
 * category's icon is its picture in the grid; subCategoryList holds the next level down.
 */
public class CategoryModel {

    private String uuid;
    private String categoryName;
    private String icon;
    private CategoryModel[] subCategoryList;

    public String getUuid() {
        return uuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public CategoryModel[] getSubCategoryList() {
        return subCategoryList;
    }
}
