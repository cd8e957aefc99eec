package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The seckill or group order saved, the number it is paid under and what is left to pay.
 */
public class GetSecKillOrderResponse extends BaseResponseObject {
    private String orderId;
    private String payMainNo;
    private double overageMoney;

    public String getOrderId() {
        return orderId;
    }

    public String getPayMainNo() {
        return payMainNo;
    }

    public double getOverageMoney() {
        return overageMoney;
    }
}
