package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A store order in full: the list fields, when it was made, its voucher code, for a preferential
 * bill the discount, and for an after-sale its reason.
 */
public class StoreOrderDetailResponse extends BaseResponseObject {

    private StorePageOrderListResultModel order;
    private String createOpeTime;
    private String voucherCode;
    private String discount;
    private String reason;

    public StorePageOrderListResultModel getOrder() {
        return order;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getReason() {
        return reason;
    }
}
