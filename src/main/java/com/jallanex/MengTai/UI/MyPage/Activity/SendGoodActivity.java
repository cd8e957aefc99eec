/*
 * Cuts the after-sale form down to the send-back part. The note and pictures are hidden, and the
 * goods come from the "model" extra. submit passes the model's uuid, the carrier and the tracking
 * number to presenter.sendBack.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.view.View;

import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;
import com.jallanex.MengTai.R;

/**
 * 寄回商品: the carrier and tracking number the goods of the after-sale "model" went back with.
 */
public class SendGoodActivity extends AfterSaleFormActivity {

    private OrderAfterSaleServiceMainModel model;

    @Override
    public void initData() {
        showForm("寄回商品", R.id.ll_after_sale_form_send);
        findViewById(R.id.et_after_sale_form_note).setVisibility(View.GONE);
        findViewById(R.id.ll_after_sale_form_pictures).setVisibility(View.GONE);
        // The "model" extra is required. It is read at once to list the goods, and submit needs
        // its uuid.
        model = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("model");
        productAdapter.replaceAfterServiceItems(model.getOrderReverseDetailModels());
    }

    @Override
    protected void submit() {
        presenter.sendBack(model.getUuid(), text(R.id.et_after_sale_form_company), text(R.id.et_after_sale_form_number));
    }
}
