/*
 * Response object that adds a WeChatOrderInfoModel and a pay-type string to BaseResponseObject;
 * with plain get/set pairs, either field stays null until it is set or filled in.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

public class WeChatOrderInfoResponse extends BaseResponseObject {

    private WeChatOrderInfoModel signOrderInfo;
    private String payType;

    public WeChatOrderInfoModel getSignOrderInfo() {
        return signOrderInfo;
    }

    public void setSignOrderInfo(WeChatOrderInfoModel signOrderInfo) {
        this.signOrderInfo = signOrderInfo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}
