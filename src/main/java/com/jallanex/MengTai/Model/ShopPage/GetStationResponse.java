package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The stations of a city; station is the one the app settles on.
 */
public class GetStationResponse extends BaseResponseObject {
    private StationModel station;

    public StationModel getStation() {
        return station;
    }
}
