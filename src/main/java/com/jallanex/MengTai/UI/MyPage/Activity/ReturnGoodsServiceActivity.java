/*
 * Fills the after-sale form of AfterSaleFormActivity for a refund or a return. initData reads
 * "type" to choose between them, shows the matching parts and reason list, and loads the order.
 * showOrder lists the order's goods and fills the goods-line spinner, picking the line an existing
 * after-sale names. submit sends "2" for a return or "1" for a refund. When an existing after-sale
 * is being changed, it also sends that after-sale's uuid.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;
import com.jallanex.MengTai.Model.Mine.OrderDetailModel;
import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.R;

/**
 * 申请退款 / 申请退货: "type" 0 refunds a paid order not yet shipped, 2 returns goods of an order
 * ("orderId"); 3 and 1 change the refund or return "afterSaleModel". A refund covers the whole
 * order; a return names one goods line and how many of it.
 */
public class ReturnGoodsServiceActivity extends AfterSaleFormActivity {

    private static final String[] REFUND_REASONS = {"不想要了", "拍错了/订单信息有误", "商家缺货", "未按约定时间发货"};
    private static final String[] RETURN_REASONS = {"质量问题", "商品与描述不符", "少件/漏发", "收到商品破损", "不想要了"};

    /**
     * True for types 1 and 2. submit reads it to choose the line, the count and the code.
     */
    private boolean isReturn;
    private String orderId;
    private OrderAfterSaleServiceMainModel afterSaleModel;
    /**
     * The order's goods lines, null until showOrder runs. submit maps the spinner's position to a
     * line uuid through it.
     */
    private OrderDetailModel[] lines;

    @Override
    public void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // A missing "type" reads as 0, which is a refund.
        isReturn = type == 2 || type == 1;
        afterSaleModel = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("afterSaleModel");
        // When an after-sale is being changed, its own order id is used instead of the "orderId"
        // extra.
        orderId = afterSaleModel != null ? afterSaleModel.getOrderId() : getIntent().getStringExtra("orderId");
        if (isReturn) {
            // Besides the reason row that the refund passes, the return passes the line spinner
            // and the count row.
            showForm("申请退货", R.id.sp_after_sale_form_line, R.id.ll_after_sale_form_count, R.id.ll_after_sale_form_reason);
            reasonAdapter.setReasons(RETURN_REASONS);
        } else {
            showForm("申请退款", R.id.ll_after_sale_form_reason);
            reasonAdapter.setReasons(REFUND_REASONS);
        }
        presenter.loadOrder(orderId);
    }

    @Override
    public void showOrder(OrderDetailResponse response) {
        lines = response.getOrderDetails();
        productAdapter.replaceOrderItems(lines, false);
        String[] names = new String[lines.length];
        int selected = 0;
        for (int i = 0; i < lines.length; i++) {
            names[i] = lines[i].getProductName();
            // For a change, the line whose uuid matches the first reverse detail's goods line is
            // selected. Otherwise the first line is.
            if (afterSaleModel != null && lines[i].getUuid().equals(afterSaleModel.getOrderReverseDetailModels()[0].getOd().getUuid())) {
                selected = i;
            }
        }
        Spinner spinner = (Spinner) findViewById(R.id.sp_after_sale_form_line);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        spinner.setSelection(selected);
    }

    @Override
    protected void submit() {
        // Until the order arrives there are no lines to choose from, so a submit does nothing.
        if (lines == null) {
            return;
        }
        // A refund covers the whole order, so it sends an empty line uuid and an empty count.
        String lineUuid = "";
        if (isReturn) {
            lineUuid = lines[((Spinner) findViewById(R.id.sp_after_sale_form_line)).getSelectedItemPosition()].getUuid();
        }
        // An empty last argument marks a new application rather than a change.
        presenter.apply(isReturn ? "2" : "1", orderId, lineUuid, isReturn ? text(R.id.et_after_sale_form_count) : "",
                reasonAdapter.getSelectedReasons(), text(R.id.et_after_sale_form_note), pictures,
                afterSaleModel == null ? "" : afterSaleModel.getUuid());
    }
}
