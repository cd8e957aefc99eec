package com.jallanex.MengTai.shopcart;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.GetBankInfoResponse;
import com.jallanex.MengTai.Model.Mine.UserRegisterModel;
import com.jallanex.MengTai.Model.ShopCartPage.WeChatOrderInfoResponse;
import com.jallanex.SDK.Model.Order.GetPayTypeResponse;
import com.jallanex.SDK.Model.Order.OrderSuccessResponse;

/**
 * Contract for the payment screen. Loading starts with onLoadStart and ends with hidePayLoading,
 * and between them the presenter delivers bank info, registration, payment types, the WeChat order
 * and the order-success results. It is the presenter side of the flow that WXPayEntryActivity
 * finishes after WeChat returns.
 */
public interface PayView extends BaseView {

    void onLoadStart();

    void showBankInfo(GetBankInfoResponse bankInfoResponse);

    void showRegisterResult(UserRegisterModel userRegisterModel);

    void showWeChatOrder(WeChatOrderInfoResponse weChatOrderInfoResponse);

    void showPayTypes(GetPayTypeResponse payTypeResponse);

    void showOrderSuccess(OrderSuccessResponse successResponse);

    void refreshPay();

    void hidePayLoading();
}
