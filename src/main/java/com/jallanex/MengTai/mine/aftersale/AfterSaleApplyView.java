package com.jallanex.MengTai.mine.aftersale;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;

/**
 * A form that asks something of the store or the platform about an order: the order it is about,
 * then that the request went in.
 */
public interface AfterSaleApplyView extends BaseView {

    void showOrder(OrderDetailResponse response);

    void onSubmitted(String message);
}
