/*
 * Holds the criteria for one physical-store search as nine mutable string fields. Each has a plain
 * getter and setter with no checks, so a field stays null until it is set, and callers can fill
 * the fields in any order. Even the position and the sort are strings, so the code that reads them
 * must do any parsing or range checking.
 */
package com.jallanex.MengTai.Model.SearchPage;

/**
 * What a physical-store search asks for: key word, where the user is, district and trading area,
 * category levels and sort.
 */
public class SearchStoreCondition {

    private String keyWord;
    /**
     * lat and len are kept as the text given; nothing here pairs them or checks them.
     */
    private String lat;
    private String len;
    private String city;
    private String areaUuid;
    private String tradingAreaUuid;
    /**
     * The second level is stored apart from the first; nothing here checks that it belongs under
     * categoryLevel1.
     */
    private String categoryLevel1;
    private String categoryLevel2;
    private String sortType;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaUuid() {
        return areaUuid;
    }

    public void setAreaUuid(String areaUuid) {
        this.areaUuid = areaUuid;
    }

    public String getTradingAreaUuid() {
        return tradingAreaUuid;
    }

    public void setTradingAreaUuid(String tradingAreaUuid) {
        this.tradingAreaUuid = tradingAreaUuid;
    }

    public String getCategoryLevel1() {
        return categoryLevel1;
    }

    public void setCategoryLevel1(String categoryLevel1) {
        this.categoryLevel1 = categoryLevel1;
    }

    public String getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(String categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
