/*
 * Fills the shared after-sale form for an exchange, starting from either an order line or an
 * existing exchange record; submit passes the presenter's apply the ids gathered in initData
 * together with the count, chosen reasons, note and pictures.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;
import com.jallanex.MengTai.Model.Mine.OrderDetailModel;
import com.jallanex.MengTai.Model.Mine.OrderMainModel;
import com.jallanex.MengTai.R;

/**
 * 申请换货: "type" 0 exchanges the goods line "orderDetailModel" of "orderMainModel"; 1 changes the
 * exchange "model". How many, why, a note and pictures.
 */
public class ExchangeGoodsActivity extends AfterSaleFormActivity {

    private static final String[] EXCHANGE_REASONS = {"尺码/规格不合适", "质量问题", "商品与描述不符", "收到商品破损"};

    private String orderId;
    private String lineUuid;
    private OrderAfterSaleServiceMainModel model;

    @Override
    public void initData() {
        showForm("申请换货", R.id.ll_after_sale_form_count, R.id.ll_after_sale_form_reason);
        reasonAdapter.setReasons(EXCHANGE_REASONS);
        if (getIntent().getIntExtra("type", 0) == 1) {
            model = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("model");
            orderId = model.getOrderId();
            // The line uuid is taken from the first reverse detail, so the record must hold at
            // least one.
            lineUuid = model.getOrderReverseDetailModels()[0].getOd().getUuid();
            productAdapter.replaceAfterServiceItems(model.getOrderReverseDetailModels());
        } else {
            OrderMainModel orderMain = (OrderMainModel) getIntent().getSerializableExtra("orderMainModel");
            OrderDetailModel line = (OrderDetailModel) getIntent().getSerializableExtra("orderDetailModel");
            orderId = orderMain.getOrderId();
            lineUuid = line.getUuid();
            productAdapter.replaceOrderItems(new OrderDetailModel[]{line}, false);
        }
    }

    @Override
    protected void submit() {
        presenter.apply("3", orderId, lineUuid, text(R.id.et_after_sale_form_count), reasonAdapter.getSelectedReasons(),
                text(R.id.et_after_sale_form_note), pictures, model == null ? "" : model.getUuid());
    }
}
