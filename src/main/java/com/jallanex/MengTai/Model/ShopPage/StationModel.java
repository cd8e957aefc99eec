/*
 * A station's uuid and name; it is Serializable so the Serializable home page response can hold an
 * array of it.
 */
package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

public class StationModel implements Serializable {

    private String uuid;
    private String stationName;

    public String getUuid() {
        return uuid;
    }

    public String getStationName() {
        return stationName;
    }
}
