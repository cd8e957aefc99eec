/*
 * Screen shown after a heating payment succeeds. It offers a way back to the main screen and, when
 * a reminder is due, a dialog where the user enters another phone number to claim a reward tied to
 * this order. loadData asks the presenter to check the reminder, and onReminderChecked fetches the
 * reminder text only on success with a positive count. onReminderLoaded then builds the dialog,
 * whose commit button sends the number and the intent's orderId to presenter.rewardGold.
 * onRewardGoldLoaded decides whether the dialog closes.
 */
package com.jallanex.MengTai.UI.thermal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.thermal.ThermalReminder;
import com.jallanex.MengTai.Model.thermal.ThermalRewarGold;
import com.jallanex.MengTai.Presenter.thermal.ThermalPaySuccessPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.ViewInterface.thermal.ThermalPaySuccessView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.ToastUtil;

public class ThermalPaySuccessActivity extends BaseActivity<ThermalPaySuccessPresenter> implements ThermalPaySuccessView {
    @BindView(R.id.tb_pay_success)
    TitleBar tbPaySuccess;
    @BindView(R.id.go_home)
    Button goHome;
    @BindView(R.id.go_hot)
    ImageView goHot;
    private String orderId;
    /**
     * Holds the dialog from showMustSeeDialog so the reward callback and the key listener can
     * dismiss it. It stays null until a reminder has been shown, and each new reminder replaces
     * it.
     */
    private Dialog dialog;

    @Override
    protected ThermalPaySuccessPresenter newPresenter() {
        return new ThermalPaySuccessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thermal_pay_success;
    }

    @Override
    public void readIntentExtras() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void loadData() {
        presenter.checkReminder();
    }

    @Override
    public void initTitleBar() {
        tbPaySuccess.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 1000 is the code ThermalPaymentDetailsActivity checks in onActivityResult
                // to close itself too.
                setResult(1000);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(1000);
        finish();
    }

    @OnClick({R.id.go_home, R.id.go_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_home:
                // Opens the main screen without finishing this one and without setting a result.
                Intent intent = new Intent(ThermalPaySuccessActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.go_hot:
                break;
        }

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

    @Override
    public void onReminderLoaded(ThermalReminder remider) {
        String data = remider.getData();
        showMustSeeDialog(data);
    }

    @Override
    public void onReminderChecked(ThermalReminder remider) {
        String return_code = remider.getReturn_code();
        // Only return code "0" counts as success. The data string is then parsed as a whole
        // number: for example, "2" leads to loading the reminder text, while "0" shows nothing.
        if ("0".equals(return_code)) {
            String rem = remider.getData();
            int remaining = Integer.valueOf(rem);
            if (remaining > 0) {
                presenter.loadReminder();
            }
        }
    }

    @Override
    public void onRewardGoldLoaded(ThermalRewarGold rewarGold) {
        String return_code = rewarGold.getReturn_code();
        // With return code "1", the dialog stays open for the two listed messages (the referrer
        // cannot be oneself; a network error, try again later), so the user can correct the number
        // or retry. Any other code-1 message closes it, and so does every other return code. The
        // message is shown as a toast in every case.
        if ("1".equals(return_code)) {
            if (!rewarGold.getMessage().equals("推荐人不能是自己") && !rewarGold.getMessage().equals("网络异常，请稍后重试")) {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
        ToastUtil.show(ThermalPaySuccessActivity.this, rewarGold.getMessage());
    }

    /**
     * Builds the reminder dialog from a separate layout and renders the reminder text as HTML into
     * the must_see view.
     */
    private void showMustSeeDialog(String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_thermal_must_see, null);
        final TextView inputMobile = (TextView) view.findViewById(R.id.input_mobile);
        final TextView commit = (TextView) view.findViewById(R.id.commit);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final TextView mustSee = (TextView) view.findViewById(R.id.must_see);

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = inputMobile.getText().toString();
                // An empty entry is ignored without feedback. A 10-digit entry gets the format
                // toast, and so does the logged-in user's own mobile number, so only a different
                // 11-character entry reaches the presenter.
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                if (mobile.length() != 11) { //强制输入必须是11位才可以点击
                    ToastUtil.show(ThermalPaySuccessActivity.this, "请输入正确的手机号");
                    return;
                } else if (mobile.equals(SettingsStore.getUserModel().getMobile())) {
                    ToastUtil.show(ThermalPaySuccessActivity.this, "不可输入当前登录手机号");
                    return;
                }
                presenter.rewardGold(mobile, orderId);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mustSee.setText(Html.fromHtml(message));
        // Stored in the field rather than a local so the callbacks outside this method can dismiss
        // it.
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Back is allowed in principle, but touches outside the dialog are ignored. The key
        // listener below consumes Back itself and dismisses the dialog, so Back does not reach
        // onBackPressed while the dialog is open.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ThermalPaySuccessActivity.this.dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        Window window = dialog.getWindow();
        // show is called only inside this branch, so if the window is null the dialog is built but
        // never displayed.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height, centered, so the dialog spans the screen
            // horizontally.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            dialog.show();
        }
    }
}
