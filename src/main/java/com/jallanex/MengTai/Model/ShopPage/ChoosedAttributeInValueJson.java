package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

/**
 * A spec group (e.g. 颜色) with its values.
 */
public class ChoosedAttributeInValueJson implements Serializable {

    private String attributeName;
    private AttributeValueModel[] values;

    public String getAttributeName() {
        return attributeName;
    }

    public AttributeValueModel[] getValues() {
        return values;
    }
}
