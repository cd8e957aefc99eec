/*
 * Fills the shared after-sale form as a complaint: the order and its goods line arrive as extras,
 * that line is the only product shown, and submit sends the order id, line uuid, note text and
 * picked pictures to the presenter's complain.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import com.jallanex.MengTai.Model.Mine.OrderDetailModel;
import com.jallanex.MengTai.Model.Mine.OrderMainModel;
import com.jallanex.MengTai.R;

/**
 * 投诉: a complaint about the goods line "OrderDetailModel" of the order "OrderMainModel", with
 * what happened and pictures.
 */
public class ComplaintApplyActivity extends AfterSaleFormActivity {

    private OrderMainModel orderMain;
    private OrderDetailModel line;

    @Override
    public void initData() {
        showForm("投诉");
        orderMain = (OrderMainModel) getIntent().getSerializableExtra("OrderMainModel");
        line = (OrderDetailModel) getIntent().getSerializableExtra("OrderDetailModel");
        productAdapter.replaceOrderItems(new OrderDetailModel[]{line}, false);
    }

    @Override
    protected void submit() {
        presenter.complain(orderMain.getOrderId(), line.getUuid(), text(R.id.et_after_sale_form_note), pictures);
    }
}
