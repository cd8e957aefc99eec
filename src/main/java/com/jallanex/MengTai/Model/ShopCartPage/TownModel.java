/*
 * Serializable town record of area code, street name and uuid; having no setters, its fields
 * change only through direct field writes.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

public class TownModel implements Serializable{

    private String areaCode;
    private String streetName;
    private String uuid;

    public String getAreaCode() {
        return areaCode;
    }


    public String getUuid() {
        return uuid;
    }


    public String getStreetName() {
        return streetName;
    }

}
