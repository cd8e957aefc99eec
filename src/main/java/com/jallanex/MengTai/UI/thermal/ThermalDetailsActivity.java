/*
 * Details screen for one thermal account. Butter Knife binds text views for the code, user name,
 * village, building, unit, layer and room, plus a payment list, an amount field, a return-ratio
 * field and a pay button. initTitleBar reads the account passed in the "account" extra into a
 * field. The screen talks to a ThermalRecordPresenter through the ThermalHomeView callbacks.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mvp.presenter.ThermalRecordPresenter;
import com.jallanex.MengTai.mvp.view.ThermalHomeView;

public class ThermalDetailsActivity extends BaseActivity implements ThermalHomeView {
    @BindView(R.id.thermal_user_code)
    TextView thermalUserCode;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.building_number)
    TextView buildingNumber;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.layer_number)
    TextView layerNumber;
    @BindView(R.id.room_number)
    TextView roomNumber;
    @BindView(R.id.payment_details)
    RecyclerView paymentDetails;
    @BindView(R.id.payment_money)
    TextView paymentMoney;
    @BindView(R.id.return_ratio)
    TextView returnRatio;
    @BindView(R.id.immediate_pay)
    Button immediatePay;
    /**
     * Holds the account read from the intent, and stays null when the extra is missing.
     */
    private ThermalAccount.AccountBean account;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ThermalRecordPresenter newPresenter() {
        return new ThermalRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thermal_details;
    }

    @Override
    public void initTitleBar() {
        // getSerializableExtra returns a plain Serializable, so this cast throws
        // ClassCastException if the sender put another type under "account".
        account = (ThermalAccount.AccountBean) getIntent().getSerializableExtra("account");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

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

    /**
     * Butter Knife routes the immediate_pay button here through a debouncing listener.
     */
    @OnClick(R.id.immediate_pay)
    public void onClick() {
    }
}
