package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * One spec of an ordered SKU: its name and value.
 */
public class AttValues {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
