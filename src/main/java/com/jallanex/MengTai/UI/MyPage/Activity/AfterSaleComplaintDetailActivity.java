/*
 * Loads one complaint, named by the intent's "complaintUuid", through AfterSaleDetailPresenter and
 * shows it on the after-sale detail layout. That layout's views take other meanings here: the
 * number line holds the store name, the money line the complaint time, the reason line its content
 * and the note line the store's reply. The complaint's order lines go to AfterSaleProductAdapter.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.MyPage.AfterSaleProductAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.AfterSaleDetailResponse;
import com.jallanex.MengTai.Model.Mine.ComplaintDetailResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mine.aftersale.AfterSaleDetailView;
import com.jallanex.MengTai.presenter.mine.AfterSaleDetailPresenter;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 投诉详情: the complaint "complaintUuid": the store, its state, the goods, what the customer wrote
 * and when, and the store's answer.
 */
public class AfterSaleComplaintDetailActivity extends BaseActivity<AfterSaleDetailPresenter> implements AfterSaleDetailView {

    private AfterSaleProductAdapter productAdapter;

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
        // Built with the same "1" argument the other after-sale screens pass.
        productAdapter = new AfterSaleProductAdapter(this, "1");
        products.setAdapter(productAdapter);
    }

    @Override
    public void loadData() {
        presenter.loadComplaint(getIntent().getStringExtra("complaintUuid"));
    }

    @Override
    public void showComplaintDetail(ComplaintDetailResponse response) {
        // Every field comes from the complaint answer; a null part shows as "null" after its
        // label.
        text(R.id.tv_after_sale_detail_state, response.getComplaint().getComplainStateName());
        text(R.id.tv_after_sale_detail_no, response.getComplaint().getStoreName());
        text(R.id.tv_after_sale_detail_money, "投诉时间：" + response.getCreateOpeTime());
        text(R.id.tv_after_sale_detail_reason, "投诉内容：" + response.getContent());
        text(R.id.tv_after_sale_detail_note, "商家回复：" + response.getReplyNote());
        // The list shows the order lines the complaint is about.
        productAdapter.replaceOrderItems(response.getComplaint().getOdm(), false);
    }

    @Override
    public void showAfterSaleDetail(AfterSaleDetailResponse response) {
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
