/*
 * Adds one distributorUuid string, with a getter only, to the base response; it stays null when
 * nothing assigns it.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The distributor a store belongs to.
 */
public class DistributorUuidByStoreUuidResponse extends BaseResponseObject {
    private String distributorUuid;

    public String getDistributorUuid() {
        return distributorUuid;
    }
}
