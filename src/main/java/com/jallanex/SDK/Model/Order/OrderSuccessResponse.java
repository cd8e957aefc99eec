package com.jallanex.SDK.Model.Order;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer to an order's payment: the pay type and the signed order the pay channel takes.
 */
public class OrderSuccessResponse extends BaseResponseObject {
    private String payType;
    private String sellerId;
    private String sellerPassword;
    private String signOrderInfo;
    private String trade_no;
    private String out_trade_no;

    public String getPayType() {
        return payType;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerPassword() {
        return sellerPassword;
    }

    public String getSignOrderInfo() {
        return signOrderInfo;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
