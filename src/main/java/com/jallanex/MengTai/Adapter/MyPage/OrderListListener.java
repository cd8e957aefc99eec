package com.jallanex.MengTai.Adapter.MyPage;

import com.jallanex.MengTai.Model.Mine.OrderListResultModel;

/**
 * What the buttons of the mall order list ask the screen to do.
 */
public interface OrderListListener {

    void onSelectionChanged(boolean anySelected);

    void onCancelOrder(String orderUuid);

    void onPayOrder(String orderId);

    void onViewLogistics(String orderIdAndImageKey);

    void onConfirmReceipt(String orderUuid, OrderListResultModel order);

    void onDeleteOrder(String orderUuid);
}
