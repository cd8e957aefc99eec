package com.jallanex.MengTai.Model.SearchPage;

/**
 * A brand the products of a search can be narrowed to.
 */
public class BrandModel {

    private String brandName;
    private boolean enable;

    public String getBrandName() {
        return brandName;
    }

    public boolean isEnable() {
        return enable;
    }
}
