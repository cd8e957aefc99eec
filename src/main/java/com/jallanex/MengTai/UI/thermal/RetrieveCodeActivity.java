/*
 * Form for getting back a thermal code. The user fills in housemasterName, villageName and
 * houseNumber, and the retrieve button sends them, after a fixed first argument, to a
 * ThermalCodePresenter. The result comes back through showBindResult, which opens a dialog that
 * shows the code, copies it to the clipboard, or goes on to ThermalPaymentActivity. Messages
 * passed to showToast are shown as long toasts.
 */
package com.jallanex.MengTai.UI.thermal;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.mvp.presenter.ThermalCodePresenter;
import com.jallanex.MengTai.mvp.view.ThermalBindView;
import com.jallanex.SDK.Utils.ToastUtil;

public class RetrieveCodeActivity extends BaseActivity implements ThermalBindView {
    @BindView(R.id.tb_retrieve_code)
    TitleBar tbRetrieveCode;
    @BindView(R.id.housemaster_name)
    EditText housemasterName;
    @BindView(R.id.village_name)
    EditText villageName;
    @BindView(R.id.house_number)
    EditText houseNumber;
    @BindView(R.id.retrieve)
    Button retrieve;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ThermalCodePresenter newPresenter() {
        return new ThermalCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_code;
    }

    @Override
    public void initTitleBar() {
        tbRetrieveCode.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button only closes the form, and anything typed into it is lost.
                finish();
            }
        });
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
        // LENGTH_LONG keeps the message on screen for the longer of the two standard toast
        // durations.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Butter Knife calls this from the retrieve button through a debouncing listener. The three
     * fields are read exactly as typed, so empty inputs are sent as empty strings and are not
     * blocked here.
     */
    @OnClick(R.id.retrieve)
    public void onClick() {
        ((ThermalCodePresenter) presenter).queryThermalCode(
                "08",
                housemasterName.getText().toString(),
                villageName.getText().toString(),
                houseNumber.getText().toString());
    }

    @Override
    public void showBindResult(final String code) {
        // The views are looked up inside the inflated dialog layout and not in the activity,
        // because that layout is not part of the activity's view tree.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.copy_thermal_code, null);
        Button copy = (Button) view.findViewById(R.id.copy);
        TextView textView = (TextView) view.findViewById(R.id.your_thermal_code);
        textView.setText(code);
        // The dialog is created before the listeners are set so that both click handlers can
        // capture it as a final local and dismiss it.
        final AlertDialog dialog = builder.setView(view).create();
        copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the copy, so the confirmation toast appears over the
                // form itself.
                dialog.dismiss();
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                clipboard.setText(code);
                // Confirms the copy to the user with a short message.
                ToastUtil.show(RetrieveCodeActivity.this, "链接已复制成功");
            }
        });
        TextView goThermalPayment = (TextView) view.findViewById(R.id.goThermalPayment);
        goThermalPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are attached, and ThermalPaymentActivity reads none, so the code
                // reaches it only if the user pastes it in.
                Intent intent = new Intent(RetrieveCodeActivity.this, ThermalPaymentActivity.class);
                startActivity(intent);
                // Closing the dialog here means it is not still showing over the form when the
                // user comes back.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
