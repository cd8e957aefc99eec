/*
 * Checks a drawn gesture against one saved in private preferences. On a match it opens
 * WebViewActivity with a wallet URL built from intent extras and the stored session id, then
 * finishes. initData must run before any gesture is drawn: it loads and Base64-decodes the saved
 * pattern, reads the three extras and attaches the listener. Each outcome goes through
 * updateStatus, which sets the message text and colour and drives the lock view. The forget button
 * asks for the login password instead, and on a match moves to WalletGestureCreateActivity with
 * the same three extras under other keys.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cins.gesturelock.util.GestureUtil;
import com.cins.gesturelock.widget.GestureLockView;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.WalletGestureCreateActivity;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.List;

public class WalletGestureVerifyActivity extends BaseActivity {

    @BindView(R.id.title_titlbar)
    TitleBar mTitleBar;
    @BindView(R.id.GestureLockView)
    GestureLockView mGestureLockView;

    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.forgetGestureBtn)
    Button forgetGestureBtn;


    private SharedPreferences prefs;
    private String walletCode;
    /**
     * Decoded once in initData so that every gesture comparison reuses the same bytes instead of
     * decoding walletCode again.
     */
    private byte[] walletCodeBytes;

    /**
     * Rebuilt on each forget-button click; the field only keeps the most recent dialog.
     */
    private AlertDialog forgetPasswordDialog = null;//请输入验证账号密码

    private String staffNumber;//编号
    private String staffMobile;

    private String qbUrl;//钱包 加载url

    /**
     * How long, in milliseconds, a wrong pattern stays drawn in the error style before the view
     * clears it.
     */
    private static final long ERROR_DISPLAY_DELAY_MS = 600;

    /**
     * Only receives gestures after initData attaches it; it decides match or mismatch and leaves
     * every UI change to updateStatus.
     */
    private GestureLockView.OnGestureListener gestureListener = new GestureLockView.OnGestureListener() {
        @Override
        public void onGestureReset() {
            mGestureLockView.clearGesture();
        }

        @Override
        public void onGestureComplete(List<GestureLockView.Cell> choose) {
            // A null cell list is ignored, so the view and message keep their current state.
            if (null == choose) {
                return;
            }
            if (GestureUtil.matches(choose, walletCodeBytes)) {
                updateStatus(Status.CORRECT);
            } else {

                updateStatus(Status.ERROR);

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walletgestureverify;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

        prefs = getSharedPreferences("GestureLook", Activity.MODE_PRIVATE);
        // The key is the prefs file name joined to "mWalletCode" with an underscore, giving
        // "GestureLook_mWalletCode"; the pattern has to be stored under this exact key to be
        // found.
        walletCode = prefs.getString("GestureLook" + "_" + "mWalletCode", "");
        walletCodeBytes = Base64.decode(walletCode, Base64.DEFAULT);

        // These three extras are only held and passed on, either into the wallet URL or to the
        // create screen.
        qbUrl = getIntent().getStringExtra("walletg_qbUrl");
        staffNumber = getIntent().getStringExtra("walletg_staffNumber");
        staffMobile = getIntent().getStringExtra("walletg_staffMobile");

        mGestureLockView.setOnGestureListener(gestureListener);
        // Shows the default prompt and grid style before the first gesture.
        updateStatus(Status.DEFAULT);

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * 验证中的状态
     */
    private enum Status {
        /**
         * 默认的状态
         */
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        /**
         * Wrong pattern: red text, and updateStatus also schedules the grid to clear after
         * ERROR_DISPLAY_DELAY_MS.
         */
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        /**
         * Match: same grey as DEFAULT, but updateStatus then leaves this screen.
         */
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);
        private int strId;
        private int colorId;
        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    /**
     * Sets the status text and colour first, then the view mode for that status; CORRECT also
     * launches the wallet and finishes this activity.
     */
    private void updateStatus(Status status) {
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                mGestureLockView.setGesture(GestureLockView.DisplayMode.ERROR);
                // The delayed clear lets the user see the red pattern before the grid resets for
                // another try.
                mGestureLockView.clearGesture(ERROR_DISPLAY_DELAY_MS);
                break;
            case CORRECT:
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                //验证成功，跳转钱包
                initDatabase();
                break;
        }
    }

    /**
     * 打开钱包页面
     */
    private void initDatabase(){

        // The query always carries token_id (the stored sessionId, empty if absent), phone_number,
        // staff_number and appkey=app; for example qbUrl "u" gives
        // "u?token_id=S&phone_number=M&staff_number=N&appkey=app".
        Intent intent = new Intent(WalletGestureVerifyActivity.this, WebViewActivity.class);
        intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
        // WebViewActivity hides its title bar when it receives exactly this title.
        intent.putExtra(WebViewActivity.TITLE_EXTRA, "去分销");
        if(!TextUtils.isEmpty(qbUrl)) {
            intent.putExtra(WebViewActivity.ACTION_URL_EXTRA, qbUrl + "?token_id=" + SettingsStore.getInstance().getString("sessionId", "")
                    + "&phone_number=" + staffMobile + "&staff_number=" + staffNumber + "&appkey=app");

        } else {
            // With no qbUrl the same query is appended to ApiEndpoints.PAY_SITE_URL instead.
            intent.putExtra(WebViewActivity.ACTION_URL_EXTRA, ApiEndpoints.PAY_SITE_URL + "?token_id=" + SettingsStore.getInstance().getString("sessionId", "")
                    + "&phone_number=" + staffMobile + "&staff_number=" + staffNumber + "&appkey=app");

        }
        startActivity(intent);
        // Finishing removes the verify screen, so back from the wallet page does not return here.
        finish();

    }


    /**
     * Shows a dialog that cannot be dismissed by back or outside taps; only confirm with a
     * matching password leaves this screen.
     */
    @OnClick(R.id.forgetGestureBtn)
    void forgetGesturePasswrod(){
        //判断账号输入密码是否正确   不正确，提示登录密码不正确
        //                      正确，跳回设置手势界面

        // 设置提示框
         final EditText passwordInput = new EditText(this);
         LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         params.leftMargin=100;
         params.rightMargin=100;
         passwordInput.setLayoutParams(params);
         // Text input with the password variation, so the typed characters are masked.
         passwordInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);

        forgetPasswordDialog =new AlertDialog.Builder(this).setPositiveButton( "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String passwordStr = passwordInput.getText().toString();
                // Empty input does nothing further; the dialog still closes because AlertDialog
                // buttons dismiss it by default.
                if (!TextUtils.isEmpty(passwordStr)) {
                    // Compared as plain text with the stored "user_password_no_md5" setting; a
                    // missing setting defaults to an empty string.
                    if (passwordStr.equals(SettingsStore.getInstance().getString("user_password_no_md5",""))) {

                        Intent intent = new Intent(WalletGestureVerifyActivity.this, WalletGestureCreateActivity.class);
                        // The create screen gets the extras under "wallet_" keys, not the
                        // "walletg_" keys read in initData.
                        intent.putExtra("wallet_qbUrl", qbUrl);
                        intent.putExtra("wallet_staffNumber", staffNumber);
                        intent.putExtra("wallet_staffMobile", staffMobile);
                        startActivity(intent);

                        finish();
                    } else {
                        ToastUtil.show(WalletGestureVerifyActivity.this,"登录密码不正确");
                    }
                }
            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false).setTitle("请先验证登录密码")
                .setView(passwordInput).create();
        passwordInput.setLayoutParams(params);
        forgetPasswordDialog.show();
    }
}
