/*
 * Shows the customer's invite code, how many customers it brought and a row for each, and shares
 * the invite link to WeChat. initData asks InvitePresenter for the data, and showInvite stores the
 * response and fills the views. The share button uses that stored response.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.InviteResponse;
import com.jallanex.MengTai.Presenter.Mine.InvitePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Service.ShareService;
import com.jallanex.MengTai.View.Mine.InviteView;
import com.jallanex.SDK.Model.ShareDataModel;

import java.util.ArrayList;

/**
 * 邀请好友: the customer's invite code, sharing the link that registers with it, and the
 * customers it brought.
 */
public class InviteActivity extends BaseActivity implements InviteView {

    private TextView tvCode;
    private TextView tvCount;
    private ArrayAdapter<String> adapter;
    /**
     * Null until showInvite runs, so a share tap before the data arrives does nothing.
     */
    private InviteResponse invite;

    @Override
    protected BasePresenter createPresenter() {
        // The activity extends the raw BaseActivity, so presenter has to be cast to
        // InvitePresenter wherever its own methods are called.
        return new InvitePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        tvCode = (TextView) findViewById(R.id.tv_invite_code);
        tvCount = (TextView) findViewById(R.id.tv_invite_count);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_invite_list)).setAdapter(adapter);
        findViewById(R.id.btn_invite_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invite != null) {
                    ShareDataModel shareData = new ShareDataModel();
                    // The share title joins the label and the code with no separator.
                    shareData.setTitle("邀请码" + invite.getInviteCode());
                    shareData.setDesc("注册时填写我的邀请码");
                    shareData.setUrl(invite.getInviteUrl());
                    ShareService.share(InviteActivity.this, ShareService.Type.WEIXIN, shareData);
                }
            }
        });
    }

    @Override
    public void initData() {
        ((InvitePresenter) presenter).loadInvite();
    }

    @Override
    public void showInvite(InviteResponse response) {
        invite = response;
        tvCode.setText(response.getInviteCode());
        // The count comes from the invited array's length; for an array of 3 it reads 已邀请3人.
        tvCount.setText("已邀请" + response.getInvitedList().length + "人");
        // Clearing first means a repeated load replaces the rows instead of appending duplicates.
        adapter.clear();
        for (InviteResponse.InvitedModel invited : response.getInvitedList()) {
            // Each row is the mobile and the register time separated by four spaces, as plain text
            // in simple_list_item_1.
            adapter.add(invited.getMobile() + "    " + invited.getRegisterTime());
        }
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
