/*
 * Parses the store tab's category navigation entries from a server answer.
 */
package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

public class StorePageHomeCateResponse extends BaseResponseObject {

    private StorePageHomeCateModel[] relist;

    public StorePageHomeCateModel[] getRelist() {
        return relist;
    }
}
