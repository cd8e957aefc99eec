/*
 * Drives a numeric keypad and PayEditText for either a withdrawal or a pay-password change, chosen
 * by the intent extra type. Type 0 checks the entered password and then withdraws amount to
 * bankNo. Type 1 checks the old password and opens type 2, which takes a new password and opens
 * type 3 carrying it. Type 3 compares the repeat with it and asks the presenter to save it. The
 * IExpressiveView callbacks move the flow on, and in the find-password flow RESULT_OK is passed
 * back from type 3 through type 2.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.AccountSecurityActivity;
import com.jallanex.MengTai.Utils.Keyboard;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.PayEditText;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.View.Mine.IExpressiveView;
import com.jallanex.MengTai.Presenter.Mine.ExpressivePresenter;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * Description:提现
 */
public class ExpressiveActivity extends BaseActivity implements IExpressiveView {

    @BindView(R.id.payedittext_pay)
    PayEditText payEditText;

    @BindView(R.id.keyboardview_pay)
    Keyboard keyboard;

    @BindView(R.id.tb_expressive)
    TitleBar tbExpressive;

    @BindView(R.id.tv_expressive_top_text)
    TextView tv_expressive_top_text;

    private Dialog dialog;
    /**
     * Twelve keys: positions 9 and 11 have blank labels, and the keypad listener uses 11 as
     * delete.
     */
    private static final String[] KEYBOARD_KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};


    private String payPassword;
    private String firstPassword;
    private String amount;
    private String bankNo;
    private int type;
    private boolean isFindPayPassword;
    /**
     * Result code sent when the success dialog is closed, distinct from RESULT_OK.
     */
    public static final int RESULT_DIALOG_CLOSE = 101;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expressive;
    }

    protected ExpressivePresenter newPresenter() {
        return new ExpressivePresenter();
    }

    @Override
    public void initViews() {
        initDialog();
        keyboard.setKeyboardKeys(KEYBOARD_KEYS);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                //第9个键为空，第11个键为删除
                if (position < 11 && position != 9) {
                    payEditText.appendText(value);
                } else if (position == 11) {
                    payEditText.deleteText();
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                payPassword = password;
                // Types 2 and 3 handle a new password here; every other type sends the entry to
                // the presenter to be checked first.
                if(2 == type || 3 == type){
                    if(2 == type){
                        Intent intent = new Intent(ExpressiveActivity.this,ExpressiveActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("payPassword", password);
                        // In the find-password flow the confirmation step is started for a result,
                        // so its RESULT_OK also closes this step through onActivityResult.
                        if(isFindPayPassword){
                            intent.putExtra("isFindPayPassWord", true);
                            startActivityForResult(intent, 0);
                        } else {
                            startActivity(intent);
                        }
                    } else if(3 == type){
                        // firstPassword holds the password entered on the previous type 2 screen,
                        // received as the payPassword extra.
                        if(firstPassword.equals(password)){
                            ((ExpressivePresenter) presenter).modifyPayPassword(password);
                        } else {
                            ToastUtil.showToast(ExpressiveActivity.this,"两次输入的支付密码不一致");
                        }
                    }
                } else {
                    ((ExpressivePresenter) presenter).checkPayPassword(password);
                }
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() !=null){
            amount = getIntent().getStringExtra("amount");
            bankNo = getIntent().getStringExtra("bankNo");
            firstPassword = getIntent().getStringExtra("payPassword");
            isFindPayPassword = getIntent().getBooleanExtra("isFindPayPassWord",false);
            // Defaults to 0, the withdrawal flow, when no type extra is given.
            type = getIntent().getIntExtra("type",0);
        }

        // Any non-zero type is a password change; only types 2 and 3 also prompt for a new
        // password.
        if (type !=0){
            tbExpressive.setTitle("修改支付密码");
        }
        if (2 == type || 3 == type){
            tv_expressive_top_text.setText("请输入新的支付密码");
        }
    }

    @Override
    public void initListeners() {
    }

    private void initDialog() {
        dialog = new Dialog(this, R.style.dialog_alert);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_expressive_success, null);
        dialog.setContentView(v);
        // The dialog can only be closed by its confirm button, which also finishes the screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView widTv = (TextView) dialog.findViewById(R.id.tv_sure);
        widTv.setOnClickListener(new DismissClickListener());

    }

    @Override
    public void showSuccessDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void submitPassword() {
        // Type 0 withdraws with the password just entered, type 1 moves on to entering a new one,
        // and other types do nothing here.
        if (type == 0){
            ((ExpressivePresenter) presenter).withdraw(amount, bankNo, payPassword);
        }else if (type ==1){
            NavigationUtil.startActivityWithExtra(this,ExpressiveActivity.class,"type",2);
        }
    }

    @Override
    public void showPasswordError() {
        ToastUtil.showToast(this, "支付密码错误");
    }

    @Override
    public void onPasswordUpdated() {
        ToastUtil.showToast(this, "修改支付密码成功");
        // Outside the find-password flow this returns to AccountSecurityActivity with CLEAR_TOP,
        // which removes the activities above it if it is already in the task. Inside the flow,
        // RESULT_OK tells the type 2 step to finish as well.
        if(!isFindPayPassword){
            Intent intent = new Intent(ExpressiveActivity.this,AccountSecurityActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public Context getContext() {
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
    public void showMessage(String message) {
        ToastUtil.showToast(this,message);
    }

    /**
     * 消失的点击事件
     */
    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // After a withdrawal the caller receives RESULT_DIALOG_CLOSE (101) rather than
            // RESULT_OK.
            setResult(RESULT_DIALOG_CLOSE);
            ExpressiveActivity.this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK up the chain so each step of the find-password flow closes in turn.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
