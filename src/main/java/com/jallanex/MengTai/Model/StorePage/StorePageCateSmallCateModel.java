package com.jallanex.MengTai.Model.StorePage;

/**
 * A category the category page can narrow to; enable marks the chosen one.
 */
public class StorePageCateSmallCateModel {

    private String categoryUuid;
    private String categoryName;
    private boolean enable;

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
