package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A store order just made: its id, its pay number and what is left to pay.
 */
public class ToO2OOrderResponse extends BaseResponseObject {

    private String orderUuid;
    private String payMainNo;
    private double overageMoney;

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getPayMainNo() {
        return payMainNo;
    }

    public double getOverageMoney() {
        return overageMoney;
    }
}
