package com.jallanex.MengTai.Model.ShopCartPage;

import java.io.Serializable;

/**
 * An address of the customer: who receives, the phone, the region (province, city, district; area
 * is the three as one text), the street address and whether it is the default ("1").
 */
public class ConsigneeModel implements Serializable {
    private String uuid;
    private String consignee;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String area;
    private String address;
    private String isDefault;

    public String getUuid() {
        return uuid;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
