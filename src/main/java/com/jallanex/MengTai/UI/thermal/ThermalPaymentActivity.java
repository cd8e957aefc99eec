/*
 * Entry screen for thermal payment. It asks a ThermalInfoPresenter for an announcement and lets
 * the user either query a typed code or open the code recovery form. The announcement comes back
 * as a JSON string to showOrderResult, which parses it with Gson and shows its data field as HTML.
 * getOrderNo reads the typed code for the query button and for any caller through the
 * ThermalOrderView interface.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.thermal.ThermalReminder;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.mvp.presenter.ThermalInfoPresenter;
import com.jallanex.MengTai.mvp.view.ThermalOrderView;

public class ThermalPaymentActivity extends BaseActivity implements ThermalOrderView {
    @BindView(R.id.tb_thermal_payment)
    TitleBar tbThermalPayment;
    @BindView(R.id.thermal_code)
    EditText thermalCode;
    @BindView(R.id.thermal_query)
    Button thermalQuery;
    @BindView(R.id.thermal_retrieve)
    TextView thermalRetrieve;
    @BindView(R.id.thermal_reminder)
    TextView thermalReminder;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thermal;
    }

    protected ThermalInfoPresenter newPresenter() {
        return new ThermalInfoPresenter();
    }

    @Override
    public void initTitleBar() {
        tbThermalPayment.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Starts the announcement request, and its answer arrives later in showOrderResult.
     */
    @Override
    public void initData() {
        ((ThermalInfoPresenter) presenter).loadThermalInfo();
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

    @OnClick({R.id.thermal_query, R.id.thermal_retrieve})
    public void onClick(View view) {
        // Both clickables share this handler, so the clicked view's id picks the branch; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.thermal_query:
                Intent intent = new Intent(this, QueryRecordActivity.class);
                // The code is read at the moment of the click, so an empty field is sent on as an
                // empty string.
                intent.putExtra("code", getOrderNo());
                startActivity(intent);
                break;
            case R.id.thermal_retrieve:
                Intent codeIntent = new Intent(this, RetrieveCodeActivity.class);
                startActivity(codeIntent);
                break;
        }
    }

    @Override
    public void showOrderResult(String data) {
        Gson gson = new Gson();
        // For null or empty input Gson returns null, and the next line then throws
        // NullPointerException; the JSON must match the shape of ThermalReminder.
        ThermalReminder reminder = gson.fromJson(data, ThermalReminder.class);
        String announce = reminder.getData();
        // Html.fromHtml turns the tags in the announcement into styled text, so the reminder can
        // carry formatting such as bold text and line breaks.
        thermalReminder.setText(Html.fromHtml(announce));
    }

    @Override
    public String getOrderNo() {
        // Reads the field fresh on every call, so it reflects whatever the user has typed so far.
        return thermalCode.getText().toString();
    }
}
