/*
 * Plain holder for one complaint entry, read through getters only; nothing here sets a field, so
 * unset values read null.
 */
package com.jallanex.MengTai.Model.Mine;

/**
 * A complaint about an order: the order, its goods, the store, and the complaint's state.
 */
public class ComplaintsModel {

    private String uuid;
    private String state;
    private String complainStateName;
    private String storeUuid;
    private String storeName;
    private String pim;
    /**
     * omm holds the order's main record and odm its goods lines; odm reads null when left unset,
     * so check it before looping.
     */
    private OrderMainModel omm;
    private OrderDetailModel[] odm;

    public String getUuid() {
        return uuid;
    }

    public String getState() {
        return state;
    }

    public String getComplainStateName() {
        return complainStateName;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPim() {
        return pim;
    }

    public OrderMainModel getOmm() {
        return omm;
    }

    public OrderDetailModel[] getOdm() {
        return odm;
    }
}
