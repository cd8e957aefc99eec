package com.jallanex.MengTai.UI.MyPage.Activity;

import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;
import com.jallanex.MengTai.R;

/**
 * 平台介入: asks the platform to step into the after-sale "model" the store refused, with a note
 * and pictures.
 */
public class PlatformActivity extends AfterSaleFormActivity {

    private OrderAfterSaleServiceMainModel model;

    @Override
    public void initData() {
        showForm("申请平台介入");
        model = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("model");
        productAdapter.replaceAfterServiceItems(model.getOrderReverseDetailModels());
    }

    @Override
    protected void submit() {
        presenter.applyPlatform(model.getUuid(), text(R.id.et_after_sale_form_note), pictures);
    }
}
