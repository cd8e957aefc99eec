/*
 * Pairs a spec value with its uuid, read-only; it is Serializable, so it can be written out whole.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * A spec value of a SKU.
 */
public class SpecJsonModel implements Serializable {

    private String valueUuid;
    private String value;

    public String getValueUuid() {
        return valueUuid;
    }

    public String getValue() {
        return value;
    }
}
