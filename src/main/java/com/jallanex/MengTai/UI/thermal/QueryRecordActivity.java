/*
 * Reads the code passed in the "code" extra and asks a ThermalAccountPresenter to look up that
 * account. When the account comes back through showThermalAccount, it opens ThermalPaymentActivity
 * with the account attached.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.content.Intent;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.mvp.presenter.ThermalAccountPresenter;
import com.jallanex.MengTai.mvp.view.ThermalAccountView;

public class QueryRecordActivity extends BaseActivity implements ThermalAccountView {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ThermalAccountPresenter newPresenter() {
        return new ThermalAccountPresenter();
    }

    @Override
    public void initData() {
        // ThermalPaymentActivity sets this extra from its code field; if the extra is absent,
        // getStringExtra yields null and that null is passed to queryAccount.
        String thermalCode = getIntent().getStringExtra("code");
        ((ThermalAccountPresenter) presenter).queryAccount(thermalCode);
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void initView() {
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showThermalAccount(ThermalAccount.AccountBean accountBean) {
        Intent intent = new Intent(this, ThermalPaymentActivity.class);
        // The account is attached under the key "account", and any screen that reads it must use
        // that same key.
        intent.putExtra("account", accountBean);
        startActivity(intent);
    }
}
