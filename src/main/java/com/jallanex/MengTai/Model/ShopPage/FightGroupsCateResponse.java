/*
 * Wraps an array of FightGroupsCateModel in the base response.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The group-buy categories.
 */
public class FightGroupsCateResponse extends BaseResponseObject {

    /**
     * Stays null when nothing assigns it.
     */
    private FightGroupsCateModel[] data;

    public FightGroupsCateModel[] getData() {
        return data;
    }
}
