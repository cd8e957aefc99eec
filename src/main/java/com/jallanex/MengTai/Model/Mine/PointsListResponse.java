package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The customer's points history, newest first.
 */
public class PointsListResponse extends BaseResponseObject {
    private PointsListModel[] results;

    public PointsListModel[] getResults() {
        return results;
    }
}
