/*
 * One trading area inside a district, as a uuid and display name with getters only.
 */
package com.jallanex.MengTai.Model.StorePage;

public class StorePageCateTradingAreaModel {

    private String tradingAreaUuid;
    private String tradingAreaName;

    public String getTradingAreaUuid() {
        return tradingAreaUuid;
    }

    public String getTradingAreaName() {
        return tradingAreaName;
    }
}
