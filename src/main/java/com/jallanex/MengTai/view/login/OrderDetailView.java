package com.jallanex.MengTai.view.login;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;

/**
 * A mall order's detail screen: the order, and the outcome of each thing done to it.
 */
public interface OrderDetailView extends BaseView {

    void showOrderDetail(OrderDetailResponse response);

    void onCancelOrderSuccess();

    void onConfirmReceiptSuccess();

    void onDeleteOrderSuccess();

    void onComplaintClick();

    void onOrderPayResult(ToO2OOrderResponse response, String orderId);

    void showError(String message);
}
