package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * A province, city or district an address lies in.
 */
public class AreaModel {
    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
