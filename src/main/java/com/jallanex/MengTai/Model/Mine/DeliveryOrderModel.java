package com.jallanex.MengTai.Model.Mine;

/**
 * The shipment of an order: carrier, tracking number and when it was shipped.
 */
public class DeliveryOrderModel {

    private String logisCompanyName;
    private String logicNo;
    private String createOpeTime;

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public String getLogicNo() {
        return logicNo;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }
}
