package com.jallanex.MengTai.view.mine.order;

import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;

/**
 * A screen showing one mall order's detail (its shipment, for the tracking screen).
 */
public interface OrderDetailView {

    void showOrderDetail(OrderDetailResponse response);

    void showError(String message);

    void showLoading();

    void hideLoading();
}
