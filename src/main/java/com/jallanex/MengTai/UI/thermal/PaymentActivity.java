/*
 * Shows the payment screen for a running order: it fills in the receivable, return ratio and
 * payable amounts from a ThermalReturnRatio, and lets the user turn on small-change deduction,
 * pick between the cash and the balance amount, and confirm it with a payment password. All server
 * work goes through PaymentPresenter, which reports back through the PaymentView callbacks
 * implemented here. The order of use is: loadData, then showReturnRatio fills the amounts, then
 * the switch opens the choice dialog. Later steps lead through onCheckPassWord to the password
 * dialog and onPasswordVerified, and finally submitPay leads to goToPayType or goToPaySuccess.
 * Shared fields such as preferentialType, realPayAmount and the two checkboxes carry the user's
 * choice between these steps.
 */
package com.jallanex.MengTai.UI.thermal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.CheckPassWordResponse;
import com.jallanex.MengTai.Model.thermal.ThermalReturnRatio;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ForgotPasswordActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.SetPassWordActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.Utils.CustomSwitch;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.thermal.PaymentPresenter;
import com.jallanex.MengTai.view.thermal.PaymentView;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Config.SettingsStore;

import java.text.DecimalFormat;

/**
 * 火热进行中,订单支付界面
 */
public class PaymentActivity extends BaseActivity implements PaymentView {
    @BindView(R.id.tb_payment_record)
    TitleBar tbPaymentRecord;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.return_ratio)
    TextView returnRatio;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.deduction)
    TextView deduction;
    @BindView(R.id.preferential_switch)
    CustomSwitch preferentialSwitch;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.real_pay)
    TextView realPay;
    @BindView(R.id.immediate_pay)
    TextView immediatePay;

    /**
     * Kept as a field so the alert's own item listener can dismiss it.
     */
    private AlertView alertView;

    /**
     * Both dialogs are built anew each time they are opened; these fields let the button and
     * back-key listeners dismiss the current instance.
     */
    private Dialog smallChangeDialog;
    private Dialog passwordDialog;

    private EditText passwordInput; //支付密码输入框

    private String storeId;
    private String orderCode;
    private double orderTotalAmount; //应收
    private double realFreeMoney;     //可抵扣金额
    private boolean preferentialChecked = false; //是否选择零钱抵扣
    /**
     * "1" while the deduction switch is on and "0" otherwise; it is sent as is to submitPay.
     */
    private String preferentialType = "0";
    /**
     * Two-decimal text from showReturnRatio; it is null until a non-null ratio arrives, and
     * onPasswordVerified uses it as the base for subtracting the chosen small change.
     */
    private String realPayAmount;       //实付

    private ThermalReturnRatio thermalRatio;
    private double smallChange;         //现金可抵零钱
    private double wealSmallChange;     //余额可抵零钱
    /**
     * Stays null unless immediate_pay runs while preferentialType is "1", so a plain payment sends
     * null.
     */
    private String smallChangeFlag;     //零钱抵扣方式：选中默认项为0，否则为1

    private CheckBox defaultCheckBox;
    private CheckBox fineCheckBox;
    /**
     * Seeds the two checkboxes each time the choice dialog is rebuilt, so reopening it shows the
     * last choice.
     */
    private boolean defaultSmallChange = true;

    private double fxAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected PaymentPresenter newPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public void onEmpty() {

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

    @Override
    public void initView() {
        // The "code" and "storeId" extras become the order code and store id that loadData and
        // submitPay send to the presenter.
        thermalRatio = (ThermalReturnRatio) getIntent().getSerializableExtra("ThermalReturnRatio");
        orderCode = getIntent().getStringExtra("code");
        storeId = getIntent().getStringExtra("storeId");
        tbPaymentRecord.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        ((PaymentPresenter) presenter).loadOrderDetail();
        ((PaymentPresenter) presenter).loadRatio(orderCode, "");
    }

    @Override
    public void showReturnRatio(ThermalReturnRatio returnRatio) {
        // With a null response nothing is assigned, so the amounts stay at 0 and the labels keep
        // their layout text.
        if (returnRatio != null) {
            orderTotalAmount = returnRatio.getYsje();             //订单应收
            // The double is concatenated directly, so 12.5 shows as "¥12.5元" with no padding to
            // two decimals.
            orderTotal.setText("\u00a5" + orderTotalAmount + "元");

            String percent = returnRatio.getPercent();          //百分比
            if (TextUtils.isEmpty(percent)) {
                this.returnRatio.setText("0%");
            } else {
                this.returnRatio.setText(percent + "%");
            }
            fxAmount = returnRatio.getFxje();
            smallChange = returnRatio.getSmallChange();               //现金可抵零钱
            wealSmallChange = returnRatio.getWealSmallChange();       //余额可抵零钱

            // Total small change is the sum of the two balances; only this label uses it.
            double zeroTotal = returnRatio.getAccountBalance() + returnRatio.getNoAccountBalance();
            //保留两位小数
            DecimalFormat df = new DecimalFormat("###.00");

            realFreeMoney = returnRatio.getRealFreeMoney();            //可抵扣

            // For example, a receivable of 20.0 minus a deductible 19.5 gives ".50".
            realPayAmount = df.format(orderTotalAmount-realFreeMoney);          //实付
            // Float.valueOf accepts ".50" as 0.5, so values below 1 get a "0" prefix and show as
            // "0.50".
            if(Float.valueOf(realPayAmount)<1.0f){
                realPay.setText("0" + realPayAmount);
            } else {
                realPay.setText(realPayAmount);
            }

            String zero = df.format(zeroTotal);
            deduction.setText("零钱总额：¥" + zero + ",现金可抵¥" + smallChange + "或者余额可抵¥" +wealSmallChange);
        }
    }

    @Override
    public void goToPaySuccess(String code) {
        // Request code 1000 pairs with the result check in onActivityResult.
        Intent intent = new Intent(this, ThermalPaySuccessActivity.class);
        intent.putExtra("orderId", code);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void goToPayType(String code, String payMainNo, String orderId, double total, String remark) {
        Intent intent = new Intent(this, PayTypeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("total", String.valueOf(total));
        intent.putExtra("type", "3");
        intent.putExtra("payMainNo", payMainNo);
        // The flag is stored before the pay-type screen starts, and finish removes this screen
        // from the back stack.
        SettingsStore.putString("isThermalPay","true");
        startActivity(intent);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.preferential_switch, R.id.coupon, R.id.immediate_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preferential_switch:
                //优惠选择
                preferentialChecked = !preferentialChecked;
                preferentialSwitch.setCheckState(preferentialChecked);

                if (preferentialChecked) {
                    preferentialType = "1";

                    // Binding must come before showing, because it also assigns defaultCheckBox
                    // and fineCheckBox, which immediate_pay and onPasswordVerified read later.
                    View smallChangeView = LayoutInflater.from(this).inflate(R.layout.layout_select_small_change_type, null);
                    bindSmallChangeView(smallChangeView);
                    showSmallChangeDialog(smallChangeView);
                } else {
                    preferentialType = "0";
                    // Turning off shows the real payable amount as first displayed.
                    if (realPayAmount != null) {
                        // Uses the same "0" prefix rule as showReturnRatio; while realPayAmount is
                        // null the label is left unchanged.
                        realPay.setText(Float.valueOf(realPayAmount) < 1.0f ? "0" + realPayAmount : realPayAmount);
                    }
                }

                break;

            case R.id.immediate_pay:
                //立即支付
                //向后台发起支付
                if (preferentialType.equals("1")) {
                    // defaultCheckBox is set here because preferentialType becomes "1" only in the
                    // switch branch that binds the dialog.
                    if (defaultCheckBox.isChecked()) {
                        smallChangeFlag = "0";
                    } else {
                        smallChangeFlag = "1";
                        // Choosing the balance option sends flag "1" with the type reset to "0",
                        // and that reset stays in effect for any later press.
                        preferentialType = "0";
                    }
                }
                ((PaymentPresenter) presenter).submitPay(storeId, orderTotalAmount+"", orderCode, preferentialType, smallChangeFlag, fxAmount +"");
                break;
        }
    }

    @Override
    public void goToSetPassword() {
        startActivity(new Intent(this, SetPassWordActivity.class));
    }

    //取消零钱抵扣
    private void resetPreferential() {
        preferentialChecked = false;
        preferentialType = "0";
    }

    //选择零钱抵扣方式
    private void bindSmallChangeView(View smallChangeView) {
        defaultCheckBox = (CheckBox) smallChangeView.findViewById(R.id.chb_item_create_samll_change_type_defult);
        TextView defaultAmount = (TextView) smallChangeView.findViewById(R.id.tv_item_create_samll_change_type_defult_amount);
        fineCheckBox = (CheckBox) smallChangeView.findViewById(R.id.chb_item_create_samll_change_type_fine);
        TextView fineAmount = (TextView) smallChangeView.findViewById(R.id.tv_item_create_samll_change_type_fine_amount);

        TextView cancel = (TextView) smallChangeView.findViewById(R.id.tv_samll_change_type_no);
        TextView ensure = (TextView) smallChangeView.findViewById(R.id.tv_samll_change_type_yes);
        // Shows the cash amount beside the default box and the balance amount beside the other
        // box.
        defaultAmount.setText("\u00a5" + DensityUtils.formatMoney(smallChange));
        fineAmount.setText("\u00a5" + DensityUtils.formatMoney(wealSmallChange));

        defaultCheckBox.setChecked(defaultSmallChange);
        fineCheckBox.setChecked(!defaultSmallChange);

        defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each listener first sets the other box to the opposite state, which runs the
                // other listener, and only then assigns defaultSmallChange. For example, checking
                // the balance box unchecks the default box, whose listener sets the flag to true,
                // and then the outer listener sets it to false.
                fineCheckBox.setChecked(!isChecked);
                defaultSmallChange = true;
            }
        });

        fineCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                defaultCheckBox.setChecked(!isChecked);
                defaultSmallChange = false;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smallChangeDialog.dismiss();

                resetPreferential();
                // The switch was on when this dialog opened, so flipping its current state turns
                // it back off to match resetPreferential.
                preferentialSwitch.setCheckState(!preferentialSwitch.getCheckState());
            }
        });

        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出支付密码
                smallChangeDialog.dismiss();
                ((PaymentPresenter) presenter).cancelSmallChange();
            }
        });
    }

    private void showSmallChangeDialog(View smallChangeView) {
        smallChangeDialog = new Dialog(this, R.style.dialog_banner);
        smallChangeDialog.setContentView(smallChangeView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout
                        .LayoutParams.FILL_PARENT));
        // Outside touches are ignored, and the back key is handled by the key listener so that it
        // also undoes the deduction.
        smallChangeDialog.setCancelable(true);
        smallChangeDialog.setCanceledOnTouchOutside(false);
        smallChangeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    smallChangeDialog.dismiss();
                    resetPreferential();
                    preferentialSwitch.setCheckState(!preferentialSwitch.getCheckState());
                    return true;
                } else {
                    return false;
                }
            }
        });

        Window dialogWindow = smallChangeDialog.getWindow();
        // The dialog is shown only when it has a window whose size and gravity can be set.
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(p);
            smallChangeDialog.show();
        }
    }

    @Override
    public void onCheckPassWord(CheckPassWordResponse response) {
        // A code of "true" means a payment password exists; any other value leads to the prompt to
        // set one.
        if (response.getCode().equals("true")) {
            //有设置密码
            if (preferentialSwitch.getCheckState()) {
                //弹出支付密码
                View passwordView = LayoutInflater.from(this).inflate(R.layout.layout_password_check_out, null);
                bindPasswordView(passwordView);
                showPasswordDialog(passwordView);
            }
        } else {
            alertView = new AlertView("提示", "暂未设置支付密码", "取消",
                    new String[]{"去设置"}, null, this,
                    AlertView.Style.Alert, new AlertItemListener() {

                @Override
                public void onItemClick(Object o, int position) {

                    // Both branches turn the deduction off and flip the switch back. Only position
                    // 0, the single entry in the button array, also opens ForgotPasswordActivity
                    // with type 3.
                    if (position == -1) {
                        alertView.dismiss();
                        resetPreferential();

                        preferentialSwitch.setCheckState(!preferentialSwitch.getCheckState());
                    }


                    if (position == 0) {
                        alertView.dismiss();
                        resetPreferential();

                        preferentialSwitch.setCheckState(!preferentialSwitch.getCheckState());

                        Intent intent = new Intent(PaymentActivity.this,
                                ForgotPasswordActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                }
            });
            alertView.show();
        }
    }

    //密码验证框
    private void bindPasswordView(View view) {
        passwordInput = (EditText) view.findViewById(R.id.et_pass_word_check);
        TextView cancel = (TextView) view.findViewById(R.id.tv_pass_word_check_no);
        TextView ensure = (TextView) view.findViewById(R.id.tv_pass_word_check_yes);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();

                resetPreferential();
                preferentialSwitch.setCheckState(!preferentialSwitch.getCheckState());
            }
        });

        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast and keeps the dialog open; otherwise the typed
                // text goes to the presenter for checking.
                if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                    ToastUtil.show(PaymentActivity.this, "请填写支付密码");
                } else {
                    ((PaymentPresenter) presenter).verifyPassword(passwordInput.getText().toString());
                }
            }
        });
    }

    private void showPasswordDialog(final View passwordView) {
        passwordDialog = new Dialog(this, R.style.dialog_banner);
        passwordDialog.setContentView(passwordView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout
                        .LayoutParams.FILL_PARENT));
        passwordDialog.setCancelable(true);
        // This dialog is set up the same way as the small-change dialog, with back acting like the
        // cancel button.
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    passwordDialog.dismiss();
                    resetPreferential();
                    preferentialSwitch.setCheckState(!preferentialSwitch.getCheckState());
                    return true;
                } else {
                    return false;
                }
            }
        });

        Window dialogWindow = passwordDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(p);
        }

        // Unlike the small-change dialog, this one is shown even if getWindow returns null.
        passwordDialog.show();
    }


    @Override
    public void onPasswordVerified(String orderCode) {
        // Acts only while the password dialog is open, so a callback arriving after it was closed
        // changes nothing.
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
            ToastUtil.show(PaymentActivity.this, "验证成功");

            //保留两位小数
            DecimalFormat df = new DecimalFormat("###.00");

            //扣除所选零钱后刷新实付金额
            if(defaultCheckBox.isChecked()) {
                String realCost = df.format(Double.valueOf(realPayAmount) - smallChange);
                // An exact zero formats as ".00", so the label reads "¥0.00", the same as the
                // below-1 branch.
                if(0.0==Double.valueOf(realCost)){
                    realPay.setText("¥0" + realCost);
                } else if(Double.valueOf(realCost) < 1){
                    realPay.setText("¥0" + realCost);
                } else {
                    realPay.setText("¥" + realCost);
                }
            } else {
                String realCost = df.format(Double.valueOf(realPayAmount)-wealSmallChange);
                if(0.0==Double.valueOf(realCost)){
                    realPay.setText("¥0" + realCost);
                } else if(Double.valueOf(realCost) < 1){
                    realPay.setText("¥0" + realCost);
                } else {
                    realPay.setText("¥" + realCost);
                }
            }
        }
    }

    @Override
    public void onPasswordError() {
        ToastUtil.show(this, "密码错误");
        // Clears the field so the user can type again; the dialog stays open.
        if (passwordInput != null) {
            passwordInput.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1000 from the success screen is passed on to this screen's caller, and this
        // screen then closes.
        if (resultCode == 1000) {
            setResult(1000);
            finish();
        }
    }
}
