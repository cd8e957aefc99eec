/*
 * Shows two lists, tasks and ways to earn, each fed by its own MakeMoneyAdapter. onResume asks
 * MakeMoneyPresenter for the numbers, and showNumbers hands the one response to both adapters.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallanex.MengTai.Adapter.MyPage.Property.MakeMoneyAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.MakeMoneyNumbersResponse;
import com.jallanex.MengTai.Presenter.Mine.MakeMoneyPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.View.Mine.MakeMoneyView;

/**
 * 赚钱: the tasks (share, invite, questionnaires, profile, sign-in) and the ways to earn small
 * change (ads, friends' buys), with the numbers of each, reloaded each time the page shows.
 */
public class MakeMoneyActivity extends BaseActivity implements MakeMoneyView {

    private MakeMoneyAdapter taskAdapter;
    private MakeMoneyAdapter earnAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return new MakeMoneyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_money;
    }

    @Override
    public void initView() {
        // The two adapters differ only by the int passed: 1 for the task list and 0 for the
        // earning list.
        taskAdapter = new MakeMoneyAdapter(this, 1);
        earnAdapter = new MakeMoneyAdapter(this, 0);
        RecyclerView rvTask = (RecyclerView) findViewById(R.id.rv_make_money_task);
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(taskAdapter);
        RecyclerView rvEarn = (RecyclerView) findViewById(R.id.rv_make_money_earn);
        rvEarn.setLayoutManager(new LinearLayoutManager(this));
        rvEarn.setAdapter(earnAdapter);
    }

    @Override
    protected void onResume() {
        // The numbers are loaded on each resume rather than once, so counts changed on another
        // page show on return.
        super.onResume();
        ((MakeMoneyPresenter) presenter).loadNumbers();
    }

    @Override
    public void showNumbers(MakeMoneyNumbersResponse response) {
        taskAdapter.setNumbers(response);
        // Both adapters get the same response object.
        earnAdapter.setNumbers(response);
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
