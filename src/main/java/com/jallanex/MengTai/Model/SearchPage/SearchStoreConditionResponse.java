/*
 * Wraps the store-search filter options in the shared base response, under data.
 */
package com.jallanex.MengTai.Model.SearchPage;

import com.jallanex.SDK.Network.BaseResponseObject;

public class SearchStoreConditionResponse extends BaseResponseObject {

    private SearchStoreConditionModel data;

    public SearchStoreConditionModel getData() {
        return data;
    }
}
