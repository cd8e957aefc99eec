package com.jallanex.MengTai.Model.StorePage;

/**
 * A filter of the category page: its name and the values it offers.
 */
public class StorePageCateScreenModel {

    private String attributeName;
    private StorePageCateScreenAttrModel[] attrValueList;

    public String getAttributeName() {
        return attributeName;
    }

    public StorePageCateScreenAttrModel[] getAttrValueList() {
        return attrValueList;
    }
}
