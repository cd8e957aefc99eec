/*
 * Parses the array of packages a store sells from a server answer.
 */
package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

public class StorePageDetailPackageResponse extends BaseResponseObject {

    private StorePageDetailPackageModel[] results;

    public StorePageDetailPackageModel[] getResults() {
        return results;
    }
}
