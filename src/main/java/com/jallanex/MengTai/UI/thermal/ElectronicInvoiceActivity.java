/*
 * Screen holding a vertical RecyclerView of electronic invoices. initView reads a "code" string
 * extra from the launching intent and installs an ElectronicInvoiceAdapter built with a null list.
 * The ElectronicInvoiceView callbacks, showInvoices among them, leave that list as it is.
 * BaseActivity receives an ElectronicInvoicePresenter and this layout id.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.thermal.ElectronicInvoiceAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.thermal.ElectronicInvoicePresenter;
import com.jallanex.MengTai.view.thermal.ElectronicInvoiceView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.List;

public class ElectronicInvoiceActivity extends BaseActivity implements ElectronicInvoiceView {

    @BindView(R.id.electronic_invoice)
    TitleBar electronicInvoice;
    @BindView(R.id.rv_electronic_invoice)
    RecyclerView rvElectronicInvoice;
    /**
     * Comes from the "code" intent extra; it is null when that extra is missing.
     */
    private String invoiceCode;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected ElectronicInvoicePresenter createPresenter() {
        return new ElectronicInvoicePresenter();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this,msg);
    }

    @Override
    public void initView() {
        // getStringExtra returns null if the launcher did not put a "code" extra.
        invoiceCode = getIntent().getStringExtra("code");
        rvElectronicInvoice.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with a null list rather than an empty one.
        rvElectronicInvoice.setAdapter(new ElectronicInvoiceAdapter(this,null));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_invoice;
    }

    @Override
    public void showInvoices(List<ElectronicInvoice.FpsllistBean> data) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
