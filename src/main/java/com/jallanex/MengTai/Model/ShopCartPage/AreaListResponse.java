package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The areas inside one area (the provinces for none).
 */
public class AreaListResponse extends BaseResponseObject {
    private AreaModel[] areaList;

    public AreaModel[] getAreaList() {
        return areaList;
    }
}
