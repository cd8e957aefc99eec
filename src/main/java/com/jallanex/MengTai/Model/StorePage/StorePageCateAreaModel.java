/*
 * Pairs a district's uuid and name with an array of StorePageCateTradingAreaModel, forming a
 * two-level tree from district to trading area.
 */
package com.jallanex.MengTai.Model.StorePage;

/**
 * A district and its trading areas.
 */
public class StorePageCateAreaModel {

    private String areaUuid;
    private String areaName;
    /**
     * Stays null when nothing assigns it.
     */
    private StorePageCateTradingAreaModel[] tradingAreaList;

    public String getAreaUuid() {
        return areaUuid;
    }

    public String getAreaName() {
        return areaName;
    }

    public StorePageCateTradingAreaModel[] getTradingAreaList() {
        return tradingAreaList;
    }
}
