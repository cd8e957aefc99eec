/*
 * Invoicing instruction screen, opened from InvoiceInformationActivity's title bar, that shows
 * only its layout. It gives BaseActivity an InvoiceInstructionPresenter, a layout id and the
 * loading and toast helpers. initView and the load callbacks do nothing.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.thermal.InvoiceInstructionPresenter;
import com.jallanex.MengTai.view.thermal.InvoiceInstructionView;
import com.jallanex.SDK.Utils.ToastUtil;

public class InvoiceInstructionActivity extends BaseActivity implements InvoiceInstructionView {
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Returns a new presenter on each call; getPresenter forwards to it.
     */
    protected InvoiceInstructionPresenter createPresenter() {
        return new InvoiceInstructionPresenter();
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
        ToastUtil.show(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_instruction;
    }

    @Override
    public void initView() {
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
