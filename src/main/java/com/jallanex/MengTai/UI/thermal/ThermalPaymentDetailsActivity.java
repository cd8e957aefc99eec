/*
 * Shows either a heating account's bill and cashback before payment, or the details of a past
 * payment order, depending on the intent. With a "code" extra it loads the account and return
 * ratio and lets the user accept the agreement, check the payment and go to PaymentActivity.
 * Without it, the serialized record in "result" drives the loading of user details, order details
 * and invoices. Presenter callbacks fill the views and the shared fields (percent, ratioInfo,
 * heatDetailList, adapter) that later callbacks and clicks read. A result code 1000 closes this
 * screen with that same code.
 */
package com.jallanex.MengTai.UI.thermal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Adapter.thermal.ThermalPaymentDetailsAdapter;
import com.jallanex.MengTai.Adapter.thermal.ThermalPaymentDetailsAdapter2;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;
import com.jallanex.MengTai.Model.thermal.PaymentRecord;
import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.Model.thermal.ThermalDetail;
import com.jallanex.MengTai.Model.thermal.ThermalReturnRatio;
import com.jallanex.MengTai.Model.thermal.ThermalUserDetail;
import com.jallanex.MengTai.Presenter.thermal.ThermalPaymentDetailsPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.ViewInterface.thermal.ThermalPaymentDetailsView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ThermalPaymentDetailsActivity extends BaseActivity<ThermalPaymentDetailsPresenter> implements ThermalPaymentDetailsView {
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
    @BindView(R.id.thermal_details)
    TextView thermalDetails;
    @BindView(R.id.payment_details)
    RecyclerView paymentDetails;
    @BindView(R.id.thermal_details_checkbox)
    CheckBox checkBox;
    @BindView(R.id.thermal_details_tv1)
    TextView agreement;
    @BindView(R.id.payment_money)
    TextView paymentMoney;
    @BindView(R.id.return_ratio)
    TextView returnRatio;
    @BindView(R.id.query_is_pay)
    Button queryIsPay;
    /**
     * Holds the "code" extra. Whether it is empty selects the mode in loadData, and
     * onUserDetailLoaded overwrites it with the record's user code.
     */
    private String heatCode;

    /**
     * 费用总计
     */

    private double payAmount;

    /**
     * 返现比例
     */
    private String percent;

    /**
     * 返现信息
     */
    private ThermalReturnRatio ratioInfo;

    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.ll_view1)
    View llView1;
    @BindView(R.id.ll_return_ratio)
    LinearLayout llReturnRatio;
    @BindView(R.id.ll_return_ratiomoney)
    LinearLayout llReturnRatiomoney;
    @BindView(R.id.return_ratiomoney)
    TextView returnRatiomoney;
    @BindView(R.id.rl_agreement)
    RelativeLayout rl_agreement;

    private String storeId;
    @BindView(R.id.order_infor)
    LinearLayout orderInfor;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.is_return)
    TextView isReturn;
    /**
     * Payment record passed as "result"; only the order-detail mode reads it.
     */
    private PaymentRecord.ResultBean.ResultsBean resultBean;
    /**
     * Record's heating user code, used to request the invoice list.
     */
    private String heatUserCode;
    private List<ElectronicInvoice.FpsllistBean> invoiceList;
    /**
     * Created in onUserDetailLoaded and refreshed by onInvoiceLoaded after it fills in invoice
     * data.
     */
    ThermalPaymentDetailsAdapter2 adapter;
    /**
     * Bill rows from onUserDetailLoaded. onInvoiceLoaded writes invoice values into these same
     * objects before the adapter is refreshed.
     */
    private List<ThermalUserDetail.HeatDetailListBean> heatDetailList;
    private String heatNo;


    @Override
    protected ThermalPaymentDetailsPresenter newPresenter() {
        return new ThermalPaymentDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thermal_details;
    }


    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        heatCode = intent.getStringExtra("code");
        storeId = intent.getStringExtra("storeId");
        resultBean = (PaymentRecord.ResultBean.ResultsBean) intent.getSerializableExtra("result");
        paymentDetails.setHasFixedSize(true);
        paymentDetails.setNestedScrollingEnabled(false);
        // Shows the pay button red when the agreement is ticked and gray otherwise. The button
        // stays clickable either way, and onClick checks the box again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    queryIsPay.setBackground(getResources().getDrawable(R.drawable.circle_button_red));
                } else {
                    queryIsPay.setBackground(getResources().getDrawable(R.drawable.circle_button_gray));
                }
            }
        });
    }

    @Override
    public void loadData() {
        // An empty code means order-detail mode. If the record is also missing, nothing is loaded
        // and the layout keeps its default visibility.
        if (TextUtils.isEmpty(heatCode)) {
            if (resultBean != null) {
                String orderId = resultBean.getOrderId();
                heatUserCode = resultBean.getHeatUserCode();
                orderCode.setText(orderId);
                // Two requests run: user details arrive in onUserDetailLoaded, and order details
                // with cashback arrive in onDetailLoaded.
                presenter.loadUserDetail(orderId);
                presenter.loadOrderDetail(orderId);
                orderInfor.setVisibility(View.VISIBLE);
                queryIsPay.setVisibility(View.GONE);
                llView.setVisibility(View.GONE);
                llView1.setVisibility(View.GONE);
                agreement.setVisibility(View.GONE);
                llReturnRatiomoney.setVisibility(View.GONE);
                rl_agreement.setVisibility(View.GONE);
            }
        } else {
            // Payment mode: the account fills the bill list in onAccountLoaded, and the ratio sets
            // percent, which goToPayment requires.
            presenter.loadAccount(heatCode);
            presenter.loadReturnRatio(heatCode);
            orderInfor.setVisibility(View.GONE);
            queryIsPay.setVisibility(View.VISIBLE);
            llView.setVisibility(View.VISIBLE);
            llReturnRatio.setVisibility(View.VISIBLE);
            llView1.setVisibility(View.GONE);
            llReturnRatiomoney.setVisibility(View.GONE);
            rl_agreement.setVisibility(View.VISIBLE);
            agreement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @OnClick({R.id.query_is_pay, R.id.thermal_details_tv1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_is_pay:
                // Payment is checked only with the agreement ticked; otherwise a toast asks the
                // user to tick it.
                if (checkBox.isChecked()) {
                    presenter.checkPayment(heatCode);
                } else {
                    ToastUtil.show(this, "请勾选供热缴费协议");
                }
                break;
            case R.id.thermal_details_tv1:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webTitle", "供热缴费协议");
                intent.putExtra("webActionUrl", ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/agreement.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAccountLoaded(ThermalAccount.AccountBean account) {
        if (account != null) {
            List<ThermalAccount.AccountBean.AccountinfoBean> accountinfo = account.getAccountinfo();
            String yhbh = String.valueOf(account.getYhbh());
            String yhdz = account.getYhdz();
            String yhmc = account.getYhmc();

            // An empty account name stops here, so the user code, name, address and bill list all
            // stay blank.
            if (TextUtils.isEmpty(yhmc)) {
                return;
            }
            thermalUserCode.setText("" + heatCode);
            maskUserName(yhmc);
            village.setText(yhdz);
            ThermalPaymentDetailsAdapter adapter = new ThermalPaymentDetailsAdapter(this, accountinfo);
            paymentDetails.setLayoutManager(new LinearLayoutManager(this));
            paymentDetails.setAdapter(adapter);
        }
    }

    @Override
    public void showRemindDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog = View.inflate(this, R.layout.dialog_remind_message, null);
        TextView remindMessage = (TextView) dialog.findViewById(R.id.remind_message);
        Button remindConfirm = (Button) dialog.findViewById(R.id.remind_confirm);
        remindMessage.setText(msg);
        // The view is attached before show. Because the dialog is not cancelable, only the confirm
        // button closes it. Gravity is applied after show, once the window exists.
        final AlertDialog remindDialog = builder.create();
        remindDialog.setView(dialog);
        remindDialog.setCancelable(false);
        remindConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindDialog.dismiss();
            }
        });
        remindDialog.show();
        Window window = remindDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void goToPayment() {
        // percent stays null until onReturnRatioLoaded receives a non-null ratio, so payment
        // cannot start before the cashback data arrives. That callback turns an empty percent into
        // "0", which lets payment go ahead with no cashback.
        if (TextUtils.isEmpty(percent)) {
            return;
        }
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("ThermalReturnRatio", ratioInfo);
        intent.putExtra("code", heatCode);
        intent.putExtra("storeId", storeId);
        // Request code 1000 is not checked on return; onActivityResult reacts only to result code
        // 1000.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onReturnRatioLoaded(ThermalReturnRatio rrateInfo) {
        ratioInfo = rrateInfo;
        if (rrateInfo != null) {
            payAmount = rrateInfo.getYsje();
            percent = rrateInfo.getPercent();
            // payAmount is a double, so 120.5 shows as "¥120.5元" and 120 shows as "¥120.0元".
            paymentMoney.setText("\u00A5" + payAmount + "元");
            if (TextUtils.isEmpty(percent)) {
                percent = "0";
                returnRatio.setText("0%");
            } else {
                returnRatio.setText(percent + "%");
            }
        }
    }

    @Override
    public void onAccountError(ThermalAccount.AccountBean accountBean) {
        thermalDetails.setVisibility(View.GONE);
        paymentDetails.setVisibility(View.GONE);
        ToastUtil.show(this, accountBean.getResultmsg());
    }

    @Override
    public void onUserDetailLoaded(ThermalUserDetail userDetail) {
        if (userDetail != null) {
            // Called in order-detail mode, where resultBean is set. heatCode takes the record's
            // user code here.
            heatCode = resultBean.getHeatUserCode();
            ThermalUserDetail.HeatBean heat = userDetail.getHeat();
            if (heat != null) {
                heatNo = heat.getHeatNo();
                String heatName = heat.getHeatName();
                if (TextUtils.isEmpty(heatName)) {
                    // An empty heat name returns before the amount, refund state and bill list are
                    // filled, and before the invoices are requested.
                    return;
                }
                String xiaoqu = heat.getXiaoqu();
                String createOpeTime = heat.getCreateOpeTime();
                thermalUserCode.setText(heatNo);
                maskUserName(heatName);
                village.setText(xiaoqu);
                orderTime.setText(createOpeTime);
                heatDetailList = userDetail.getHeatDetailList();
                presenter.loadInvoiceList(heatUserCode);
            }
            paymentMoney.setText("" + resultBean.getTotalPrice() + "");
            orderTime.setText(resultBean.getCreateOpeTime());
            isReturn.setText(resultBean.getRefundStateStr());


            // The adapter is built with whatever heatDetailList currently holds. Tapping a row's
            // invoice passes its billing time to loadInvoice, whose answer lands in
            // onInvoiceLoaded.
            adapter = new ThermalPaymentDetailsAdapter2(this, heatDetailList, heatNo);
            adapter.setOnInvoiceClickListener(new ThermalPaymentDetailsAdapter2.OnInvoiceClickListener() {
                @Override
                public void onInvoiceClick(String billTime) {
                    presenter.loadInvoice(billTime);
                }
            });
            paymentDetails.setLayoutManager(new LinearLayoutManager(this));
            paymentDetails.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String unBindUserInfoMsg) {
        ToastUtil.show(this, unBindUserInfoMsg);
        finish();
    }

    @Override
    public void onInvoiceListLoaded(List<ElectronicInvoice.FpsllistBean> data) {
        invoiceList = data;
    }

    @Override
    public void onInvoiceLoaded(ElectronicInvoice data) {
        // Each map key is compared with every row's heat time, and a match copies the value into
        // that row's fpdms. This relies on heatDetailList and adapter from onUserDetailLoaded. The
        // list is refreshed once per map entry, so a three-entry map refreshes it three times.
        Map<String, String> map = data.getMap();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            for (ThermalUserDetail.HeatDetailListBean bean : heatDetailList) {

                if (entry.getKey().equals(bean.getHeatTime())) {
                    bean.setFpdms(entry.getValue());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetailLoaded(ThermalDetail thermalDetail) {
        // A cashback model shows the divider, ratio and cashback-amount rows with its free point
        // and free money. Without one, all three are hidden.
        if (thermalDetail.getCashbackModel() != null) {
            llView1.setVisibility(View.VISIBLE);
            llReturnRatio.setVisibility(View.VISIBLE);
            llReturnRatiomoney.setVisibility(View.VISIBLE);
            returnRatio.setText(thermalDetail.getCashbackModel().getFreePoint() + "%");
            returnRatiomoney.setText(thermalDetail.getCashbackModel().getFreeMoney());
        } else {
            llView1.setVisibility(View.GONE);
            llReturnRatio.setVisibility(View.GONE);
            llReturnRatiomoney.setVisibility(View.GONE);
        }
    }

    /**
     * 用户名脱敏
     */
    private void maskUserName(String fullName) {
        // Keeps the first character and turns everything after it into one "*" for two-character
        // names. Longer names keep the first and last characters around a single "*", so "ABCD"
        // becomes "A*D". Names of zero or one character are shown unchanged.
        StringBuffer buffer = new StringBuffer(fullName);
        if (fullName.length() == 2) {
            buffer.replace(1, fullName.length(), "*");
        } else if (fullName.length() > 2) { // 判为大于等于3的情况
            buffer.replace(1, fullName.length() - 1, "*");
        }
        String realName = buffer.toString();
        userName.setText(realName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the result ThermalPaySuccessActivity sets on leaving. This screen passes
        // the same code on to its own caller and closes.
        if (resultCode == 1000) {
            setResult(1000);
            finish();
        }
    }
}
