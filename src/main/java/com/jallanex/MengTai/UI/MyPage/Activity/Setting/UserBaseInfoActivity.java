/*
 * Shows the profile summary from UserInfoPresenter. onResume requests the profile, and
 * showUserInfo fills the nickname, loads the avatar with Glide and rebuilds the four-column
 * interest grid. The edit row and the interest row set up in initViews each open their editing
 * screen through NavigationUtil.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Adapter.MyPage.UserBaseInfoInterestAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.CustomerInfoModel;
import com.jallanex.MengTai.Model.Mine.TagsModel;
import com.jallanex.MengTai.Model.Mine.UserBaseInfoResponse;
import com.jallanex.MengTai.Presenter.Mine.UserInfoPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Views.Mine.UserInfoView;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 个人信息, from the My tab's avatar and name: the avatar, nick name and chosen interests, with the
 * ways to edit the details (UserInfoSettingActivity) and the interests (UserInterestActivity).
 * Loaded again on every return to the screen.
 */
public class UserBaseInfoActivity extends BaseActivity implements UserInfoView, View.OnClickListener {
    private ImageView ivAvatar;
    private TextView tvNickname;
    private RecyclerView rcvInterest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_base_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initViews() {
        ((TitleBar) findViewById(R.id.tb_user_base_info)).setTitle("个人信息");
        ivAvatar = (ImageView) findViewById(R.id.iv_user_base_info_avatar);
        tvNickname = (TextView) findViewById(R.id.tv_user_base_info_nickname);
        rcvInterest = (RecyclerView) findViewById(R.id.rcv_user_base_info_interest);
        // Four interest tags per row.
        rcvInterest.setLayoutManager(new GridLayoutManager(this, 4));
        findViewById(R.id.tv_user_base_info_edit).setOnClickListener(this);
        findViewById(R.id.tv_user_base_info_interest).setOnClickListener(this);
    }

    /**
     * The first display and every return from another screen both pass through here, so this
     * single request covers both loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((UserInfoPresenter) presenter).loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the edit and interest rows have this listener, so any view other than the edit row
        // is the interest row.
        if (v.getId() == R.id.tv_user_base_info_edit) {
            NavigationUtil.startActivity(this, UserInfoSettingActivity.class);
        } else {
            NavigationUtil.startActivity(this, UserInterestActivity.class);
        }
    }

    @Override
    public void showUserInfo(UserBaseInfoResponse response) {
        CustomerInfoModel info = response.getCustomerInfoModel();
        // A missing customer record leaves the nickname and avatar as they were; the interest grid
        // is still rebuilt below.
        if (info != null) {
            tvNickname.setText(info.getNickName());
            // The avatar address is EDITOR_FILE_URL with the returned image path appended.
            Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + info.getImage()).into(ivAvatar);
        }
        // A fresh adapter on each load replaces the previous grid outright.
        UserBaseInfoInterestAdapter adapter = new UserBaseInfoInterestAdapter(this, true);
        // Null tags become an empty list, which clears the grid.
        adapter.setTags(response.getTags() == null ? new ArrayList<TagsModel>()
                : new ArrayList<>(Arrays.asList(response.getTags())));
        rcvInterest.setAdapter(adapter);
    }

    /**
     * This screen makes no updates, so the callback is left empty.
     */
    @Override
    public void onUserInfoUpdated() {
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
