/*
 * One product guarantee entry, holding only its name as a string.
 */
package com.jallanex.MengTai.Model.Category;

public class PorductProtectModel {

    private String name;

    public String getName() {
        return name;
    }
}
