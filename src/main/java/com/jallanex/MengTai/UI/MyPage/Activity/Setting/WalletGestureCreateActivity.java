/*
 * Has the user draw a gesture twice, requiring at least four points and a matching second drawing.
 * It then sends a byte-based string form of the gesture to the presenter to save. gestureKey holds
 * the first drawing between attempts; the gesture listener compares against it, and updateStatus
 * sets the message, indicator and lock view for each outcome. On a successful save, onSaveResult
 * stores an encoded copy in SharedPreferences and, if the screen was opened with a from extra,
 * calls querySecretProtection. onCheckResult opens the web page on a "0" reply and otherwise sends
 * the user to set security questions. The reset button discards the first drawing so the sequence
 * starts over.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cins.gesturelock.util.GestureUtil;
import com.cins.gesturelock.widget.GestureLockIndicator;
import com.cins.gesturelock.widget.GestureLockView;
import com.google.gson.Gson;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.MyPage.Setting.GestureCreateView;
import com.jallanex.MengTai.Model.Mine.SaveSecretProtection;
import com.jallanex.MengTai.Presenter.MyPage.GestureCreatePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletGestureCreateActivity extends BaseActivity implements GestureCreateView {
    /**
     * Time in milliseconds that the error display stays before clearGesture returns the lock view
     * to its default look.
     */
    private static final long errorDelayMillis = 600L;

    @BindView(R.id.title_titlbar)
    TitleBar Titlbar;
    @BindView(R.id.GestureLockIndicator)
    GestureLockIndicator mGestureLockIndicator;
    @BindView(R.id.GestureLockView)
    GestureLockView mGestureLockView;
    @BindView(R.id.resetBtn)
    Button resetBtn;
    @BindView(R.id.messageTv)
    TextView messageTv;
    /**
     * Null until a first valid drawing. It then holds a copy of that drawing, which the second
     * attempt is compared against and which is sealed when saved.
     */
    private List<GestureLockView.Cell> gestureKey = null;

    private String qbUrl;
    private String staffNumber;
    private String staffMobile;
    private String from;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected GestureCreatePresenter createPresenter() {
        return new GestureCreatePresenter();
    }

    /**
     * Each status pairs a message string with its text colour. updateStatus applies both and then
     * a lock-view action specific to that state.
     */
    private enum Status { //手势密码状态
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5), //初始状态
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5), //第一次绘制成功
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c), //绘制的点小于4个 错误
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c), //第二次绘制密码 错误
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5); //两次绘制密码一致

        private int strId;
        private int colorId;

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walletgesturecreate;
    }

    @Override
    public void initView() {
        // These extras are read here rather than in initData. Whether all three wallet extras are
        // empty decides if CONFIRMCORRECT closes the screen right away.
        qbUrl = getIntent().getStringExtra("wallet_qbUrl");
        staffNumber = getIntent().getStringExtra("wallet_staffNumber");
        staffMobile = getIntent().getStringExtra("wallet_staffMobile");
        from = getIntent().getStringExtra("from");
        //设置手势解锁的监听
        mGestureLockView.setOnGestureListener(gestureListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    //更新状态
    private void updateStatus(Status status, List<GestureLockView.Cell> result) {
        messageTv.setTextColor(getResources().getColor(status.colorId));
        messageTv.setText(status.strId);
        switch (status) {
            case DEFAULT:
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                break;
            case CORRECT: //第一次正确设置手势密码，刷新Indicator
                updateIndicator();
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                break;
            case LESSERROR: //绘制的点不足4个错误
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR: //第二次绘制错误
                mGestureLockView.setGesture(GestureLockView.DisplayMode.ERROR);
                mGestureLockView.clearGesture(errorDelayMillis); //错误状态显示一段时间后切换为默认状态
                break;
            case CONFIRMCORRECT: //第二次绘制正确
                // saveGesture runs before the finish check, so the presenter call starts even when
                // the screen closes at once. When any wallet extra is present, the screen stays
                // open so onSaveResult and onCheckResult can continue.
                saveGesture(result);
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                if(TextUtils.isEmpty(qbUrl) && TextUtils.isEmpty(staffMobile) && TextUtils.isEmpty(staffNumber)){
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void updateIndicator() { //刷新手势Indicator
        // There is nothing to show before a first valid drawing.
        if (gestureKey == null) return;
        mGestureLockIndicator.setIndicator(gestureKey);
    }

    private GestureLockView.OnGestureListener gestureListener = new GestureLockView.OnGestureListener() {
        @Override
        public void onGestureReset() {
            mGestureLockView.clearGesture();
            mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
        }

        @Override
        public void onGestureComplete(List<GestureLockView.Cell> result) {
            // A first drawing of 4 or more points is stored (CORRECT); one with fewer points
            // stores nothing (LESSERROR). Once a first drawing exists, List.equals compares the
            // cells position by position, so order matters: drawing the same four cells in reverse
            // gives CONFIRMERROR.
            if (gestureKey == null && result.size() >= 4) {  //绘制一次解锁手势
                gestureKey = new ArrayList<>(result);
                updateStatus(Status.CORRECT, result);
            } else if (gestureKey == null && (result.size() < 4)) { //设置的解锁手势点不足4个 错误
                updateStatus(Status.LESSERROR, result);
            } else if (gestureKey != null) {
                if (gestureKey.equals(result)) { //绘制两次解锁手势正确 设置成功
                    updateStatus(Status.CONFIRMCORRECT, result);
                } else { //绘制两次解锁手势错误
                    updateStatus(Status.CONFIRMERROR, result);
                }
            }
        }
    };

    //重置手势
    @OnClick(R.id.resetBtn)
    void resetLockGesture() {
        // Clearing gestureKey puts the listener back into first-drawing mode.
        gestureKey = null;
        mGestureLockIndicator.setDefaultIndicator();
        updateStatus(Status.DEFAULT, null);
        mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
    }

    /**
     * Builds the same page address as the security-question screen: qbUrl, or PAY_SITE_URL when it
     * is empty, plus the session id and staff query parameters. It finishes this screen
     * afterwards.
     */
    private void jumpToWebView(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
        intent.putExtra("webTitle","去分销");
        if(!TextUtils.isEmpty(qbUrl)){
            intent.putExtra("webActionUrl" , qbUrl + "?" +
                    "token_id=" + SettingsStore.getString("sessionId", "") +
                    "&phone_number=" + staffMobile +
                    "&staff_number=" + staffNumber +
                    "&appkey=app");
        }else {
            intent.putExtra("webActionUrl" , ApiEndpoints.PAY_SITE_URL + "?" +
                    "token_id=" + SettingsStore.getString("sessionId", "") +
                    "&phone_number=" + staffMobile +
                    "&staff_number=" + staffNumber +
                    "&appkey=app");
        }
        startActivity(intent);
        finish();
    }

    private void saveGesture(List<GestureLockView.Cell> list) {
        // Each byte is appended as its signed decimal value with no separator. For example, bytes
        // {0, -5} give "0-5".
        byte[] bytes = com.cins.gesturelock.a.a_2.b(list);
        StringBuffer sbf = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            sbf.append(bytes[i]);
        }
        ((GestureCreatePresenter)getCurrentPresenter()).saveGesturePassword(sbf.toString());
    }

    @Override
    public void showLoading() {

        showLoadingDialog();

    }

    @Override
    public void hideLoading() {

        dismissLoadingDialog();

    }

    @Override
    public void showToast(String msg) {

        ToastUtil.show(this,msg);

    }

    @Override
    public void onSaveResult(String result) {
        Gson gson = new Gson();
        SaveSecretProtection saveSecretProtection = gson.fromJson(result,SaveSecretProtection.class);
        // On success, stores the sealed gestureKey rather than the list passed to saveGesture. The
        // two are equal, because CONFIRMCORRECT requires a match.
        if(TextUtils.equals(saveSecretProtection.getReturn_code(),"0")){
            ToastUtil.show(this,"设置手势密码成功");
            // The My tab's wallet entry checks a drawn gesture against the one kept here.
            getSharedPreferences("GestureLook", MODE_PRIVATE).edit().putString("GestureLook_mWalletCode", Base64.encodeToString(GestureUtil.seal(gestureKey), Base64.DEFAULT)).putBoolean("GestureLook_isGestureOpen", true).apply();
            // Only screens opened with a from extra go on to the security-question query.
            // Otherwise the activity stays open after success unless updateStatus already finished
            // it.
            if(!TextUtils.isEmpty(from)){
                ((GestureCreatePresenter)getCurrentPresenter()).querySecretProtection(RequestParams.getCommonParams().get("customerUuid"));
            }
        }else {
            ToastUtil.show(this,saveSecretProtection.getMessage());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCheckResult(String result) {
        Gson gson = new Gson();
        SaveSecretProtection saveSecretProtection = gson.fromJson(result,SaveSecretProtection.class);
        // Any reply other than "0" opens SettingSecretProtectionActivity with
        // resetSecretProtection true and from set to "my". The wallet extras are passed along so
        // that screen can build the same web page after saving. Without a forgetGesturePassword
        // extra, that screen saves rather than checks.
        if(TextUtils.equals(saveSecretProtection.getReturn_code(),"0")){
            jumpToWebView();
        }else {
            Intent intent = new Intent(this, SettingSecretProtectionActivity.class);
            intent.putExtra("resetSecretProtection",true);
            intent.putExtra("wallet_qbUrl",qbUrl);
            intent.putExtra("wallet_staffNumber",staffNumber);
            intent.putExtra("wallet_staffMobile",staffMobile);
            intent.putExtra("from","my");
            startActivity(intent);
            finish();
        }
    }
}
