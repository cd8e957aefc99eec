package com.jallanex.MengTai.Model.Category;

import java.io.Serializable;

/**
 * One spec of an ordered or commented product, as a name and a value (e.g. 规格 : 1kg).
 */
public class AttrModel implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
