/*
 * One promotion of a product as two read-only strings, typeStr and name.
 */
package com.jallanex.MengTai.Model.Category;

public class ProductPromotionModel {

    private String typeStr;
    private String name;

    public String getTypeStr() {
        return typeStr;
    }

    public String getName() {
        return name;
    }
}
