/*
 * Collects a cooperation request and sends it through SettingPresenter.applyCooperation;
 * onApplySuccess confirms with a toast and closes, while the SettingView loading callbacks show
 * and hide the base loading dialog.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Presenter.Mine.SettingPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Views.Mine.SettingView;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 申请合作, from the My tab's dialog: the extra cooperationType (1 advertising, 2 O2O, 3 supplier)
 * and a contact name, mobile, company and message sent to the server.
 */
public class CooperationActivity extends BaseActivity implements SettingView {
    /**
     * Indexed by cooperationType minus 1, so type 2 shows O2O合作.
     */
    private static final String[] TITLES = {"广告合作", "O2O合作", "供应商合作"};

    private int cooperationType;
    private EditText etName;
    private EditText etMobile;
    private EditText etCompany;
    private EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Chosen for its applyCooperation call; the screen implements SettingView to receive
        // onApplySuccess.
        return new SettingPresenter();
    }

    @Override
    public void initViews() {
        // Without the extra the type counts as 1.
        cooperationType = getIntent().getIntExtra("cooperationType", 1);
        // An out-of-range type keeps the layout's title but is still sent as given.
        if (cooperationType >= 1 && cooperationType <= TITLES.length) {
            ((TitleBar) findViewById(R.id.tb_cooperation)).setTitle(TITLES[cooperationType - 1]);
        }
        etName = (EditText) findViewById(R.id.et_cooperation_name);
        etMobile = (EditText) findViewById(R.id.et_cooperation_mobile);
        etCompany = (EditText) findViewById(R.id.et_cooperation_company);
        etContent = (EditText) findViewById(R.id.et_cooperation_content);
        findViewById(R.id.tv_cooperation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                // Only name and mobile are required; company and message may go out as empty
                // strings after trimming.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(CooperationActivity.this, "请填写联系人和手机号");
                    return;
                }
                ((SettingPresenter) presenter).applyCooperation(cooperationType, name, mobile,
                        etCompany.getText().toString().trim(), etContent.getText().toString().trim());
            }
        });
    }

    @Override
    public void onApplySuccess() {
        ToastUtil.show(this, "提交成功，我们会尽快与您联系");
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
