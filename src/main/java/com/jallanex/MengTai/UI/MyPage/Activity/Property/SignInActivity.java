/*
 * Shows the points held, the days signed in a row and a sign-in button, all through
 * SignInPresenter. initData loads the state, and the button calls signIn. showSignIn fills the
 * three views from a SignInResponse.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.SignInResponse;
import com.jallanex.MengTai.Presenter.Mine.SignInPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.View.Mine.SignInView;

/**
 * 每日签到: the points held and the days signed in a row; signing in gives the day's points, once a
 * day.
 */
public class SignInActivity extends BaseActivity implements SignInView {

    private TextView tvPoints;
    private TextView tvDays;
    private Button btnSignIn;

    @Override
    protected BasePresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        tvPoints = (TextView) findViewById(R.id.tv_sign_in_points);
        tvDays = (TextView) findViewById(R.id.tv_sign_in_days);
        btnSignIn = (Button) findViewById(R.id.btn_sign_in);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SignInPresenter) presenter).signIn();
            }
        });
    }

    @Override
    public void initData() {
        ((SignInPresenter) presenter).loadSignIn();
    }

    @Override
    public void showSignIn(SignInResponse response) {
        tvPoints.setText(String.valueOf(response.getPoints()));
        // The streak goes into a sentence, so 3 days gives "已连续签到3天".
        tvDays.setText("已连续签到" + response.getSignDays() + "天");
        // Only the exact string "1" counts as signed today. Anything else, null included, offers
        // the day's points, e.g. 5 gives "签到领5积分".
        btnSignIn.setText("1".equals(response.getSignedToday()) ? "今日已签到" : "签到领" + response.getSignPoints() + "积分");
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
