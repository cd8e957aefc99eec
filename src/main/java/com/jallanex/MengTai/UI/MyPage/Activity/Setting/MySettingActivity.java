/*
 * Wires the four setting rows to their screens through NavigationUtil and ties logout to
 * SettingPresenter. A tap on logout only asks the presenter. onLogout, the presenter's answer,
 * clears the stored session, opens MainActivity tagged with ShopPageFragment's className and
 * closes this screen. The loading dialog follows the presenter's showLoading and hideLoading.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.view.View;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Presenter.Mine.SettingPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Views.Mine.SettingView;
import com.jallanex.SDK.Config.SettingsStore;

/**
 * 设置, from the My tab's gear: the profile, account security, about us, and logging out (the
 * server ends the session, the app forgets it and goes back to the home tab).
 */
public class MySettingActivity extends BaseActivity implements SettingView, View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void setListeners() {
        ((TitleBar) findViewById(R.id.tb_my_setting)).setTitle("设置");
        findViewById(R.id.tv_setting_profile).setOnClickListener(this);
        findViewById(R.id.tv_setting_account_security).setOnClickListener(this);
        findViewById(R.id.tv_setting_about).setOnClickListener(this);
        findViewById(R.id.tv_setting_logout).setOnClickListener(this);
        // Visibility is read from SettingsStore once, here, so a user who is not logged in never
        // sees the row and cannot start a logout request.
        findViewById(R.id.tv_setting_logout).setVisibility(SettingsStore.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_profile:
                NavigationUtil.startActivity(this, UserBaseInfoActivity.class);
                break;
            case R.id.tv_setting_account_security:
                NavigationUtil.startActivity(this, AccountSecurityActivity.class);
                break;
            case R.id.tv_setting_about:
                NavigationUtil.startActivity(this, AboutUsActivity.class);
                break;
            // The local session is not touched here; it is dropped only in onLogout, after the
            // presenter reports back.
            case R.id.tv_setting_logout:
                ((SettingPresenter) presenter).logout();
                break;
        }
    }

    /**
     * Clears the local session before opening the home screen, and finish takes this screen off
     * the back stack so back does not return to it.
     */
    @Override
    public void onLogout() {
        SettingsStore.logout();
        NavigationUtil.startActivityWithTag(this, MainActivity.class, ShopPageFragment.className);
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
