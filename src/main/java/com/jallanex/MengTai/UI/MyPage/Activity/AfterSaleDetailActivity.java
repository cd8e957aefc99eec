/*
 * Loads one after-sale service, named by the intent's "serviceUuid", through
 * AfterSaleDetailPresenter, which answers with showAfterSaleDetail. That fills in the state,
 * service number, refund amount, reason and note, a send-back line when a logistics number exists,
 * the returned order lines, and the talk log with the store.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.MyPage.AfterSaleProductAdapter;
import com.jallanex.MengTai.Adapter.MyPage.AfterSaleTalkAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.AfterSaleDetailResponse;
import com.jallanex.MengTai.Model.Mine.ComplaintDetailResponse;
import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mine.aftersale.AfterSaleDetailView;
import com.jallanex.MengTai.presenter.mine.AfterSaleDetailPresenter;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 售后详情: the after-sale application "serviceUuid": its state, number, money, reason and note,
 * the goods it covers, the goods sent back, and the talk with the store.
 */
public class AfterSaleDetailActivity extends BaseActivity<AfterSaleDetailPresenter> implements AfterSaleDetailView {

    /**
     * Both adapters are created in initView and filled when the detail arrives.
     */
    private AfterSaleProductAdapter productAdapter;
    private AfterSaleTalkAdapter talkAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected AfterSaleDetailPresenter createPresenter() {
        return new AfterSaleDetailPresenter();
    }

    @Override
    public void initView() {
        RecyclerView products = (RecyclerView) findViewById(R.id.rv_after_sale_detail_product);
        products.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new AfterSaleProductAdapter(this, "1");
        products.setAdapter(productAdapter);
        RecyclerView talk = (RecyclerView) findViewById(R.id.rv_after_sale_detail_talk);
        talk.setLayoutManager(new LinearLayoutManager(this));
        talkAdapter = new AfterSaleTalkAdapter(this);
        talk.setAdapter(talkAdapter);
    }

    @Override
    public void loadData() {
        // A null serviceUuid is passed on as it is.
        presenter.loadAfterSale(getIntent().getStringExtra("serviceUuid"));
    }

    @Override
    public void showAfterSaleDetail(AfterSaleDetailResponse response) {
        OrderAfterSaleServiceMainModel afterService = response.getAfterService();
        text(R.id.tv_after_sale_detail_state, afterService.getAfterServiceStateName());
        text(R.id.tv_after_sale_detail_no, "服务单号：" + afterService.getAfterServiceNo());
        // The amount is printed with two decimals in the device's default locale: 12.5 reads
        // "退款金额：¥12.50".
        text(R.id.tv_after_sale_detail_money, "退款金额：¥" + String.format("%.2f", Double.valueOf(afterService.getRefundMoney())));
        text(R.id.tv_after_sale_detail_reason, "原因：" + afterService.getReason());
        text(R.id.tv_after_sale_detail_note, "说明：" + afterService.getNote());
        // The send-back line is set only when a logistics number exists; otherwise that view keeps
        // its layout text.
        if (!TextUtils.isEmpty(response.getLogicNo())) {
            text(R.id.tv_after_sale_detail_send, "寄回：" + response.getLogisCompanyName() + " " + response.getLogicNo());
        }
        // The product list shows the reverse (returned) order lines of this service.
        productAdapter.replaceAfterServiceItems(afterService.getOrderReverseDetailModels());
        // The talk list gets the log entries together with the customer info that goes with them.
        talkAdapter.setData(response.getLogs(), response.getCustomerInfoModel());
    }

    @Override
    public void showComplaintDetail(ComplaintDetailResponse response) {
    }

    /**
     * Sets the text of a view in this layout, which must be a TextView.
     */
    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
