package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * A WeChat payment as the server signs it: pay_info is the JSON the WeChat request is made from;
 * the seller and trade numbers serve the later trade query.
 */
public class WeChatOrderInfoModel {
    private String pay_info;
    private String sellerId;
    private String sellerPassword;
    private String trade_no;
    private String out_trade_no;

    public String getPay_info() {
        return pay_info;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerPassword() {
        return sellerPassword;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
