package com.jallanex.MengTai.Model.SearchPage;

/**
 * An attribute the products of a search can be narrowed by, with its values.
 */
public class AttrValueModel {

    private String attributeName;
    private String[] selectValue;

    public String getAttributeName() {
        return attributeName;
    }

    public String[] getSelectValue() {
        return selectValue;
    }
}
