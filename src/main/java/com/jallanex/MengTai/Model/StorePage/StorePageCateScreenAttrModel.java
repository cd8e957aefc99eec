/*
 * One value that a category-page filter offers, as a single string.
 */
package com.jallanex.MengTai.Model.StorePage;

public class StorePageCateScreenAttrModel {

    private String attrValue;

    public String getAttrValue() {
        return attrValue;
    }
}
