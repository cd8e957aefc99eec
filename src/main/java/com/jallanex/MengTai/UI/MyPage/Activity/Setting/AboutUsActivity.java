/*
 * Asks SettingPresenter for the page chosen by the type extra, 101 when the extra is absent. The
 * answer comes back through showAbout, which sets the returned title on the title bar and the
 * returned content on the text view. The presenter's showLoading and hideLoading calls open and
 * close the loading dialog around the request.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Presenter.Mine.SettingPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Views.Mine.SettingView;

/**
 * A text page by the extra type: 101 (the default) about us, 103 the rules of the prizes.
 */
public class AboutUsActivity extends BaseActivity implements SettingView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * BaseActivity is used raw here, so presenter is cast to the SettingPresenter that
     * createPresenter builds.
     */
    @Override
    public void loadData() {
        ((SettingPresenter) presenter).loadAbout(getIntent().getIntExtra("type", 101));
    }

    @Override
    public void showAbout(String title, String content) {
        ((TitleBar) findViewById(R.id.tb_about_us)).setTitle(title);
        ((TextView) findViewById(R.id.tv_about_us_content)).setText(content);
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
