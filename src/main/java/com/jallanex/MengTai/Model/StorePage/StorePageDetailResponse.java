package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A physical store's page: the store as lists show it, its address and phone, and, when it takes
 * preferential pay, its discount rule as text (preferentialName).
 */
public class StorePageDetailResponse extends BaseResponseObject {

    private StorePageHomeStoreModel store;
    private String address;
    private String mobile;
    private String preferentialName;

    public StorePageHomeStoreModel getStore() {
        return store;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPreferentialName() {
        return preferentialName;
    }
}
