package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's after-sale applications of one type, or of their complaints.
 */
public class AfterSaleListResponse extends BaseResponseObject {

    private OrderAfterSaleServiceMainModel[] afterServiceList;
    private ComplaintsModel[] complaintList;
    private PagerNumberModel wm;

    public OrderAfterSaleServiceMainModel[] getAfterServiceList() {
        return afterServiceList;
    }

    public ComplaintsModel[] getComplaintList() {
        return complaintList;
    }

    public PagerNumberModel getWm() {
        return wm;
    }
}
