/*
 * Runs the payment step for one order: it shows the amount and lets the user pay by Alipay, by
 * WeChat, or by a bound bank card confirmed with an SMS code. Each pay row click sets isPaying and
 * asks PayTypePresenter for data, and the presenter answers through the PayView callbacks here,
 * which launch the pay SDK, show dialogs or finish the screen. The card path runs in order:
 * requestBankInfo, showBankInfo, requestSmsCode, showRegisterResult (sets sessionId),
 * verifySmsCode, hidePayLoading (submits), then refreshPay. Callbacks and handlers share isPaying,
 * requestCount and the seller credentials kept for the later trade query in onActivityResult.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.GetBankInfoResponse;
import com.jallanex.MengTai.Model.Mine.UserRegisterModel;
import com.jallanex.MengTai.Model.ShopCartPage.WeChatOrderInfoResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.StorePageOrderActivity;
import com.jallanex.MengTai.UI.MyPage.BindBankActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.pay.PayTypePresenter;
import com.jallanex.MengTai.shopcart.PayView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.Order.GetPayTypeResponse;
import com.jallanex.SDK.Model.Order.OrderSuccessResponse;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.AliPayHelper;
import com.jallanex.SDK.Utils.PayResult;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.MessageEvent;

import core.PaySdk;
import core.RequestEntity;
import core.pay.ysepay.PayOrderRequest;
import core.pay.ysepay.YsepayTradeQuery;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayTypeActivity extends BaseActivity implements PayView {
    @BindView(R.id.tv_pay_type_price)
    TextView tvPrice;
    @BindView(R.id.ll_pay_type_ali)
    LinearLayout ll_pay_type_ali;
    @BindView(R.id.ll_pay_type_wechat)
    LinearLayout ll_pay_type_wechat;
    @BindView(R.id.ll_pay_type_xy)
    LinearLayout ll_pay_type_xy;
    @BindView(R.id.tb_pay_type)
    TitleBar tb_pay_type;
    @BindView(R.id.cb_pay_type_wechat)
    CheckBox cbWeChat;
    @BindView(R.id.cb_pay_type_alipay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_pay_type_xy)
    CheckBox cbXY;

    private String orderId;
    private String total;
    private String payType;
    private String payMainNo;
    public static final String EXTRA_TOTAL = "total";
    public static final String EXTRA_PAY_INFO = "pay_info";
    private GetBankInfoResponse bankInfo;
    private Dialog bankDialog;
    private TextView smsCodeView;
    private String sessionId;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 0 and is sent as a string with each pay request; it is incremented after each
     * server answer or submit, so a retry sends a different count.
     */
    private int requestCount;
    private AlertView alertView;
    private AlertView bankTypeView;
    /**
     * Remaining countdown seconds, kept outside the timer so a rebuilt SMS dialog shows the same
     * label, e.g. 42 gives "42秒"; 0 means no countdown is running.
     */
    private long countdownSeconds;
    /**
     * Guard against starting a second payment; each row click needs it false, and every cancel,
     * failure or finish path sets it back.
     */
    private boolean isPaying;
    /**
     * Seller credentials from the last order response, copied into the PayOrderRequest when the
     * PaySdk result comes back.
     */
    private String sellerId;
    private String sellerPassword;
    private String payChannel;
    /**
     * Compared only as "1".equals(apply), so a missing "apply" extra (null after initData) counts
     * as not coming from the apply flow.
     */
    private String apply = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type_activity;//支付方式页面
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory used by createPresenter; every presenter call in this class casts to
     * PayTypePresenter, so an override must return that type or a subclass.
     */
    protected PayTypePresenter newPresenter() {
        return new PayTypePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; onEveMain receives "payBack" events
        // through this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");//获取订单号
        total = getIntent().getStringExtra(EXTRA_TOTAL);//获取订单金额
        // exitByPayType and hidePayLoading switch on this value, so the "type" extra must be
        // present.
        payType = getIntent().getStringExtra("type");//支付类型
        payMainNo = getIntent().getStringExtra("payMainNo");//获取主订单号
        apply = getIntent().getStringExtra("apply");//是否是申请界面过来
        // The amount is shown as passed, e.g. total "12.50" displays "¥12.50"; no formatting is
        // applied.
        tvPrice.setText("¥" + total);//显示金额
    }

    @Override
    public void initListener() {
        // The title bar back arrow leaves without the confirmation dialog that the hardware back
        // key shows.
        tb_pay_type.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitByPayType();
                finish();
            }
        });
        ll_pay_type_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap sets isPaying, so further taps on any row are ignored until a
                // callback or event clears it.
                if (!isPaying) {
                    isPaying = true;
                    cbAliPay.setChecked(true);
                    cbWeChat.setChecked(false);
                    cbXY.setChecked(false);
                    ((PayTypePresenter) presenter).requestAliPay(orderId, payType, payMainNo, String.valueOf(requestCount));//支付宝支付
                }
            }
        });
        // The WeChat request sends only the main order number, not orderId.
        ll_pay_type_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPaying) {
                    isPaying = true;
                    cbAliPay.setChecked(false);
                    cbWeChat.setChecked(true);
                    cbXY.setChecked(false);
                    ((PayTypePresenter) presenter).requestWeChatPay(payMainNo, payType, String.valueOf(requestCount));//微信支付
                }
            }
        });
        ll_pay_type_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The credit path first fetches the user's bound card; what happens next depends
                // on showBankInfo.
                if (!isPaying) {
                    isPaying = true;
                    cbAliPay.setChecked(false);
                    cbWeChat.setChecked(false);
                    cbXY.setChecked(true);
                    ((PayTypePresenter) presenter).requestBankInfo();//信用支付
                }
            }
        });
    }

    /**
     * Picks the screen to return to: "1" opens OrderActivity on tab index 1 with CLEAR_TOP, "2"
     * opens StorePageOrderActivity on its unpaid tab, and any other type just closes this screen.
     */
    private void exitByPayType() {
        switch (payType) {
            case "1":
                Intent orderIntent = new Intent(this, OrderActivity.class);
                orderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                orderIntent.putExtra("index", 1);
                startActivity(orderIntent);
                finish();
                break;
            case "2":
                Intent storeIntent = new Intent(this, StorePageOrderActivity.class);
                storeIntent.putExtra("page_oreder_index", StorePageOrderActivity.TAB_UNPAID);
                startActivity(storeIntent);
                finish();
                break;
            case "3":
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Handles the Alipay order answer: pay type "1" uses the native SDK, whose result arrives in
     * payHandler. Any other non-empty type goes through PaySdk's "ali_web" channel, and only when
     * the Alipay app resolves. An empty pay type launches nothing and leaves isPaying set.
     */
    @Override
    public void showOrderSuccess(OrderSuccessResponse orderSuccessData) {
        // Counted on every Alipay answer, so the next request differs even if this payment is
        // never launched.
        requestCount++;
        sellerId = orderSuccessData.getSellerId();
        sellerPassword = orderSuccessData.getSellerPassword();
        payChannel = "ali_web";
        if (!TextUtils.isEmpty(orderSuccessData.getPayType())) {
            String sign = orderSuccessData.getSignOrderInfo();//从后台获取的支付信息
            if (orderSuccessData.getPayType().equals("1")) {
                AliPayHelper.pay(PayTypeActivity.this, sign, payHandler);//支付宝支付
            } else {
                if (isAlipayInstalled()) {
                    startAliWebPay("ali_web", sign, orderSuccessData.getTrade_no(), orderSuccessData.getOut_trade_no());//支付宝H5支付
                } else {
                    ToastUtil.show(PayTypeActivity.this, "请先安装支付宝再进入支付");
                    isPaying = false;
                }
            }
        }
    }

    /**
     * Shared by the Alipay H5 path and the WeChat non-native path, which differ only in channel.
     * Any exception from PaySdk is printed and swallowed, and isPaying stays set.
     */
    private void startAliWebPay(String mChannel, String sign, String tradeNo, String outTradeNo) {
        try {
            PaySdk.pay(PayTypeActivity.this,
                    new RequestEntity.Builder()
                            .setChannel(mChannel)
                            .setPayInfo(sign)
                            .setTradeNo(tradeNo)
                            .setOutTradeNo(outTradeNo)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks for Alipay by asking the package manager whether any activity handles the alipays:
     * scheme URI.
     */
    private boolean isAlipayInstalled() {
        Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, alipayUri);
        ComponentName componentName = alipayIntent.resolveActivity(getPackageManager());
        // 如果 componentName 不为 null 的话，说明设备安装了支付宝
        return componentName != null;
    }

    /**
     * Receives what == 1 from AliPayHelper with the raw result string in msg.obj; other message
     * codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is treated as paid: the apply flow opens the H5 success page
                    // with this orderId, other flows open PaySuccessActivity with the pay type,
                    // and then this screen closes.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if ("1".equals(apply)) {
                            ActionClickUtil.handleActionUrl(PayTypeActivity.this, ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/paySuccess.html?orderId=" + orderId);
                        } else {
                            Intent intent = new Intent(PayTypeActivity.this, PaySuccessActivity.class);
                            intent.putExtra("type", payType);
                            startActivity(intent);
                        }
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.show(PayTypeActivity.this, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show(PayTypeActivity.this, "支付取消");
                    } else {
                        ToastUtil.show(PayTypeActivity.this, "支付失败");
                    }
                    // Cleared after every status, so a pending ("8000"), cancelled or failed
                    // result lets the user pick a method again.
                    isPaying = false;
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void refreshPay() {
        hideLoading();
        isPaying = false;
        Intent intent = new Intent(PayTypeActivity.this, PaySuccessActivity.class);
        intent.putExtra("type", payType);
        startActivity(intent);
        finish();
    }

    @Override
    public void showPayTypes(GetPayTypeResponse data) {
        if (!TextUtils.isEmpty(data.getCanAliPay()) && "1".equals(data.getCanAliPay())) {
            ll_pay_type_ali.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getCanWeixinPay()) && "1".equals(data.getCanWeixinPay())) {
            ll_pay_type_wechat.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getCanXinyePay()) && "1".equals(data.getCanXinyePay())) {
            ll_pay_type_xy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showBankInfo(GetBankInfoResponse data) {
        if (!TextUtils.isEmpty(data.getData().getBankCardNo()) && !TextUtils.isEmpty(data.getData().getBankBandMobile())) {
            bankInfo = data;
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_get_mobile_code, null);
            bindDialogViews(dialogView);
            showBankDialog(dialogView);
        } else {
            // The sheet is built once and reused on later calls.
            if (bankTypeView == null) {
                bankTypeView = new AlertView(null, null,
                        "取消",
                        null,
                        new String[]{"银行卡", "信用卡"},
                        this,
                        AlertView.Style.ActionSheet,
                        new AlertItemListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    Intent intent = new Intent(PayTypeActivity.this, BindBankActivity.class);
                                    intent.putExtra("type", 101);
                                    startActivityForResult(intent, 1000);
                                } else if (position == 1) {
                                    Intent intent = new Intent(PayTypeActivity.this, BindBankActivity.class);
                                    intent.putExtra("type", 102);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    isPaying = false;
                                }
                            }
                        });
            }
            // Pointing alertView at the sheet lets the back key in onKeyDown dismiss it.
            alertView = bankTypeView;
            alertView.show();
        }
    }

    //银行卡短信验证 dialog
    private void showBankDialog(View dialogView) {
        // The dialog can be cancelled with back but not by touching outside; cancelling clears
        // isPaying, the same as the No button.
        bankDialog = new Dialog(this, R.style.dialog_banner);
        bankDialog.setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bankDialog.setCancelable(true);
        bankDialog.setCanceledOnTouchOutside(false);
        Window window = bankDialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(windowParams);
        bankDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isPaying = false;
            }
        });
        bankDialog.show();
    }

    /**
     * Wires a freshly inflated SMS dialog. smsCodeView is replaced each time, so the countdown
     * timer always writes to the current dialog's label.
     */
    private void bindDialogViews(View dialogView) {
        TextView mobileEdit = (TextView) dialogView.findViewById(R.id.tv_check_out_mobile);
        smsCodeView = (TextView) dialogView.findViewById(R.id.tv_check_out_sms_code);
        final EditText passwordEdit = (EditText) dialogView.findViewById(R.id.et_pass_word_check);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tv_pass_word_check_no);
        TextView tvYes = (TextView) dialogView.findViewById(R.id.tv_pass_word_check_yes);
        mobileEdit.setText("已关联手机号" + bankInfo.getData().getBankBandMobile());
        // If a countdown is still running from an earlier dialog, this restores its remaining
        // seconds instead of the default prompt.
        if (countdownSeconds == 0) {
            smsCodeView.setText("获取验证码");
        } else {
            smsCodeView.setText(countdownSeconds + "秒");
        }
        smsCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping during a countdown cancels it and resets the label before a new code is
                // requested; showRegisterResult then starts a fresh timer.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    smsCodeView.setText("获取验证码");
                }
                ((PayTypePresenter) presenter).requestSmsCode(bankInfo.getData().getBankBandMobile());//请求短信验证码
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankDialog != null) {
                    bankDialog.dismiss();
                }
                isPaying = false;
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an empty code is rejected first, then a missing sessionId,
                // which means no code was ever sent.
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    ToastUtil.show(PayTypeActivity.this, "请填写验证码");
                } else if (TextUtils.isEmpty(sessionId)) {
                    ToastUtil.show(PayTypeActivity.this, "未发送验证码");
                } else {
                    ((PayTypePresenter) presenter).verifySmsCode(bankInfo.getData().getBankBandMobile(), sessionId, passwordEdit.getText().toString(), "8");//绑定认证
                    // The dialog closes as soon as verification is sent; isPaying stays set until
                    // hidePayLoading or showToast.
                    if (bankDialog != null) {
                        bankDialog.dismiss();
                    }
                }
            }
        });
    }

    //支付取消 dialog
    private void showExitDialog() {
        // Position 0 is the single other-button, which leaves via exitByPayType; the cancel button
        // only closes the dialog.
        alertView = new AlertView("", "便宜不等人，请三思而行~~", "我再想想", new String[]{"去意已决"}, null, this, AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    exitByPayType();
                    finish();
                }
            }
        });
        alertView.show();

    }

    @Override
    public void showRegisterResult(UserRegisterModel data) {
        sessionId = data.getSessionId();
        smsCodeView.setEnabled(false);
        smsCodeView.setClickable(false);
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (smsCodeView != null) {
                    countdownSeconds = millisUntilFinished / 1000;
                    smsCodeView.setText(countdownSeconds + "秒");
                }
            }

            @Override
            public void onFinish() {
                countdownSeconds = 0;
                if (smsCodeView != null) {
                    smsCodeView.setClickable(true);
                    smsCodeView.setEnabled(true);
                    smsCodeView.setText("获取验证码");
                }
            }
        };
        countDownTimer.start();

    }

    @Override
    public void hidePayLoading() {
        ToastUtil.show(this, "验证成功");
        if (bankDialog != null && bankDialog.isShowing()) {
            bankDialog.dismiss();
        }
        showLoading();
        switch (payType) {
            case "1":
                ((PayTypePresenter) presenter).submitOrderPay(orderId, payMainNo, total, "5", String.valueOf(requestCount));
                break;
            case "2":
                ((PayTypePresenter) presenter).submitStorePay(orderId, "5", payMainNo, total, String.valueOf(requestCount));
                break;
            case "3":
                ((PayTypePresenter) presenter).submitCartPay(orderId, "5", payMainNo, total, String.valueOf(requestCount));
                break;
            default:
                break;
        }
        requestCount++;
    }

    @Override
    public void showWeChatOrder(WeChatOrderInfoResponse data) {
        requestCount++;
        sellerId = data.getSignOrderInfo().getSellerId();
        sellerPassword = data.getSignOrderInfo().getSellerPassword();
        payChannel = "wx";
        if (!TextUtils.isEmpty(data.getPayType())) {
            //注意这里是分装后台返回的json数据，取出来组成字符串
            String json = data.getSignOrderInfo().getPay_info();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String str = jsonObject.getString("appid");
                SettingsStore.putString("appid", str);
                SettingsStore.putString("type", payType);
                SettingsStore.putString("orderId", this.orderId);
                SettingsStore.putString("apply", this.apply);
                if (data.getPayType().equals("1")) {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(this, str, true);
                    PayReq req = new PayReq();
                    req.appId = str;
                    req.partnerId = jsonObject.getString("partnerid");
                    req.prepayId = jsonObject.getString("prepayid");
                    req.nonceStr = jsonObject.getString("noncestr");
                    req.timeStamp = jsonObject.getString("timestamp");
                    req.packageValue = jsonObject.getString("package");
                    req.sign = jsonObject.getString("sign");
                    wxapi.sendReq(req);
                } else {
                    String form = "{\"appId\":\"" + jsonObject.getString("appid")
                            + "\",\"partnerId\":\"" + jsonObject.getString("partnerid")
                            + "\",\"prepayId\":\"" + jsonObject.getString("prepayid")
                            + "\",\"package\":\"Sign=WXPay\""
                            + ",\"timeStamp\":\"" + jsonObject.getString("timestamp")
                            + "\",\"nonceStr\":\"" + jsonObject.getString("noncestr")
                            + "\",\"paySign\":\"" + jsonObject.getString("sign") + "\"}";
                    startAliWebPay("wx", json, data.getSignOrderInfo().getTrade_no(), data.getSignOrderInfo().getOut_trade_no());//微信H5支付
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Context getContext2() {
        return null;
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        hideLoading();
        isPaying = false;
        ToastUtil.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                ((PayTypePresenter) presenter).requestBankInfo();//请求银行信息
            } else if (requestCode == 65280) {
                final Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // 字段名随 Gson 序列化进请求报文
                    PayOrderRequest payOrderRequest = new PayOrderRequest();
                    // The "outOrderId" extra fills orderNo and the "orderId" extra fills tradeNo.
                    payOrderRequest.orderNo = bundle.getString("outOrderId");
                    payOrderRequest.tradeNo = bundle.getString("orderId");
                    payOrderRequest.partnerId = sellerId;
                    payOrderRequest.certPassword = sellerPassword;
                    new PayTaskAsync().execute(payOrderRequest);
                    // Cleared as soon as the query starts, before its result is known; if the
                    // bundle is null, isPaying stays set.
                    isPaying = false;
                }
            } else {
                isPaying = false;
            }
        } else {
            isPaying = false;
        }
    }

    /**
     * Runs the trade query off the main thread, using only the first request passed to execute.
     * The result string comes back to onPayResult on the main thread.
     */
    private class PayTaskAsync extends AsyncTask<PayOrderRequest, Void, String> {

        @Override
        protected String doInBackground(PayOrderRequest... order) {
            return requestPay(order);
        }

        @Override
        protected void onPostExecute(String res) {
            onPayResult(res);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String requestPay(PayOrderRequest... order) {
            String orderData = new Gson().toJson(order[0]);
            return new YsepayTradeQuery().query(orderData);
        }

        protected void onPayResult(String res) {
            super.onPostExecute(res);
            Log.i("klwresult", res);
            // Success is detected by the response containing "成功"; it then takes the same two
            // exits as Alipay status "9000".
            if (res.contains("成功")) {
                if ("1".equals(apply)) {
                    ActionClickUtil.handleActionUrl(PayTypeActivity.this, ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/paySuccess.html?orderId=" + orderId);
                } else {
                    Intent intent = new Intent(PayTypeActivity.this, PaySuccessActivity.class);
                    intent.putExtra("type", payType);
                    startActivity(intent);
                }
                finish();
            } else {
                ToastUtil.show(PayTypeActivity.this, "支付失败，请重试支付");
            }
        }
    }

    //返回键：弹窗显示时关闭弹窗，否则弹出挽留对话框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. With a sheet or dialog showing, it stops any countdown,
        // clears isPaying and closes the dialog. Otherwise it shows the exit dialog, so back never
        // closes this screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertView != null && alertView.isShowing()) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    smsCodeView.setText("获取验证码");
                }

                isPaying = false;
                alertView.dismiss();
            } else {
                showExitDialog();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(MessageEvent messageEvent) {
        if (TextUtils.equals(messageEvent.getMessage(), "payBack")) {
            isPaying = false;
        }
    }
}
