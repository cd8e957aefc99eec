package com.jallanex.MengTai.Model.StorePage;

/**
 * One store category of the store tab's navigation: its name, image path and category.
 */
public class StorePageHomeCateModel {

    private String navName;
    private String categoryUuid;
    private String navImage;

    public String getNavName() {
        return navName;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getNavImage() {
        return navImage;
    }
}
