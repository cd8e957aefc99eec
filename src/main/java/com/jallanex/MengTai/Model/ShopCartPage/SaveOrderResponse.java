package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The orders saved (one a store), the number they are paid under and what is left to pay.
 */
public class SaveOrderResponse extends BaseResponseObject {
    private String[] orderIds;
    private String payMainNo;
    private double overageMoney;

    public String[] getOrderIds() {
        return orderIds;
    }

    public String getPayMainNo() {
        return payMainNo;
    }

    public double getOverageMoney() {
        return overageMoney;
    }
}
