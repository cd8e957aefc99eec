/*
 * Has getters only, so the three flags are filled when the answer is read. A flag missing from the
 * answer stays null, which is not "1".
 */
package com.jallanex.SDK.Model.Order;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Which pay channels an order may use ("1" = yes).
 */
public class GetPayTypeResponse extends BaseResponseObject {
    private String canAliPay;
    private String canWeixinPay;
    private String canXinyePay;

    public String getCanAliPay() {
        return canAliPay;
    }

    public String getCanWeixinPay() {
        return canWeixinPay;
    }

    public String getCanXinyePay() {
        return canXinyePay;
    }
}
