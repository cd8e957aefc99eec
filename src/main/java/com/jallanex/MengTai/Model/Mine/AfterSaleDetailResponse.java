/*
 * The application comes in afterService and its log in logs, an array that is null when never set;
 * logisCompanyName and logicNo sit at the top level as plain strings rather than inside
 * afterService.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * An after-sale application in full: the application, its talk, and the customer.
 */
public class AfterSaleDetailResponse extends BaseResponseObject {

    private OrderAfterSaleServiceMainModel afterService;
    private OrderAfterServiceLogModel[] logs;
    private CustomerInfoModel customerInfoModel;
    private String logisCompanyName;
    private String logicNo;

    public OrderAfterSaleServiceMainModel getAfterService() {
        return afterService;
    }

    public OrderAfterServiceLogModel[] getLogs() {
        return logs;
    }

    public CustomerInfoModel getCustomerInfoModel() {
        return customerInfoModel;
    }

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public String getLogicNo() {
        return logicNo;
    }
}
