package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * What the category page can narrow its stores by: the categories under the page's category (all
 * top categories when it has none), the districts with their trading areas, the distances and
 * the filters.
 */
public class StorePageCateConditionResponse extends BaseResponseObject {

    private StorePageCateSmallCateModel[] list;
    private StorePageCateAreaModel[] areaList;
    private StorePageCateattachModel[] attachList;
    private StorePageCateScreenModel[] screenList;

    public StorePageCateSmallCateModel[] getList() {
        return list;
    }

    public StorePageCateAreaModel[] getAreaList() {
        return areaList;
    }

    public StorePageCateattachModel[] getAttachList() {
        return attachList;
    }

    public StorePageCateScreenModel[] getScreenList() {
        return screenList;
    }
}
