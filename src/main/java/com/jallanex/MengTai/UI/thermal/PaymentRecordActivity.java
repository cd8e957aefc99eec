/*
 * Screen with a title bar and a list, tied to a ThermalSettingPresenter through the
 * ThermalAnnounceView callbacks. Butter Knife fills the two view fields from the
 * activity_payment_record layout. initTitleBar and initData both use those bound views, so they
 * depend on the binding having run first.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.mvp.presenter.ThermalSettingPresenter;
import com.jallanex.MengTai.mvp.view.ThermalAnnounceView;

public class PaymentRecordActivity extends BaseActivity implements ThermalAnnounceView {
    @BindView(R.id.tb_payment_record)
    TitleBar tbPaymentRecord;
    @BindView(R.id.payment_record)
    RecyclerView paymentRecord;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so that a subclass can return a different
        // ThermalSettingPresenter while the base class still gets a BasePresenter.
        return newPresenter();
    }

    protected ThermalSettingPresenter newPresenter() {
        return new ThermalSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_record;
    }

    @Override
    public void initTitleBar() {
        tbPaymentRecord.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left title-bar button only closes this screen, which returns the user to the
                // activity that started it.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // A RecyclerView shows nothing until it has a layout manager, and LinearLayoutManager
        // built from just a context gives a vertical list.
        paymentRecord.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public Context getContext2() {
        // Gives the activity itself as the Context this view exposes.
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
    public void refreshAnnounce() {

    }
}
