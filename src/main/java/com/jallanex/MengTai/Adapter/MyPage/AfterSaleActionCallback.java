/*
 * Declares ten callbacks for after-sale actions, grouped as primary, secondary, tertiary and
 * quaternary variants. The first three levels each come in three forms, taking a complaint model,
 * an after-sale service model or an order uuid string, while the quaternary level takes only the
 * service model.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import com.jallanex.MengTai.Model.Mine.ComplaintsModel;
import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;

/**
 * description: 售后操作回调
 */
public interface AfterSaleActionCallback {
    void onComplaintAction(ComplaintsModel model);

    void onAfterSaleOrderAction(OrderAfterSaleServiceMainModel service);

    void onOrderUuidAction(String uuid);

    void onComplaintSecondaryAction(ComplaintsModel model);

    void onAfterSaleSecondaryAction(OrderAfterSaleServiceMainModel service);

    void onOrderUuidSecondaryAction(String uuid);

    void onComplaintTertiaryAction(ComplaintsModel model);

    void onAfterSaleTertiaryAction(OrderAfterSaleServiceMainModel service);

    void onOrderUuidTertiaryAction(String uuid);

    void onAfterSaleQuaternaryAction(OrderAfterSaleServiceMainModel service);
}
