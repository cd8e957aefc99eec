/*
 * Shows the customer's browsing records in a pull-to-refresh list and drives an edit mode over
 * them. Records flow from the presenter's loadHistory into onHistoryLoaded, which hands a fresh
 * list to BrowsingHistoryAdapter. Deletes, whether of the bottom bar's selected uuids or of one
 * row through onUuidClicked, go to deleteHistory and end in onHistoryDeleted, which leaves edit
 * mode and reloads. The edit flag lives in the adapter, and setEditing keeps the title text,
 * bottom bar, swiping and select-all box in step with it.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.jallanex.MengTai.Adapter.MyPage.BrowsingHistoryAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.BrowsingHistoryResponse;
import com.jallanex.MengTai.Model.Mine.BrowsingHistoryResultsModel;
import com.jallanex.MengTai.Presenter.Mine.BrowsingHistoryPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Views.Mine.History.BrowsingHistoryView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 浏览记录: the products the customer viewed, newest first. 编辑 turns on the check marks and the
 * bottom bar (select all, delete); a swiped-out delete removes one record.
 */
public class BrowsingHistoryActivity extends BaseActivity<BrowsingHistoryPresenter> implements BrowsingHistoryView,
        BrowsingHistoryAdapter.BrowsingHistorySelectListener {

    private TitleBar titleBar;
    private PtrClassicFrameLayout ptrLayout;
    private View bottomBar;
    private CheckBox allCheck;
    private BrowsingHistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    protected BrowsingHistoryPresenter createPresenter() {
        return new BrowsingHistoryPresenter();
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.tb_browsing_history);
        ptrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_browsing_history);
        bottomBar = findViewById(R.id.ll_browsing_bottom);
        allCheck = (CheckBox) findViewById(R.id.cb_browsing_all);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_browsing_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice: as the context and as the listener that receives
        // single-row deletes and select-all changes.
        adapter = new BrowsingHistoryAdapter(this, this);
        recyclerView.setAdapter(adapter);
        titleBar.setTitle("浏览记录");
        titleBar.setRightText("编辑");
    }

    @Override
    public void initListener() {
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new mode is read back from the adapter, so the button always flips the state
                // the list is actually in.
                setEditing(!adapter.isEditMode());
            }
        });
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the state after the click. Unchecking does not go
                // through a separate deselect call; it calls setEditMode(true) on the adapter
                // again.
                if (allCheck.isChecked()) {
                    adapter.selectAll();
                } else {
                    adapter.setEditMode(true);
                }
            }
        });
        findViewById(R.id.tv_browsing_delete_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected = adapter.getSelectedUuids();
                // The selected records arrive as one string; when it is empty nothing was ticked,
                // so no request is sent.
                if (TextUtils.isEmpty(selected)) {
                    ToastUtil.show(BrowsingHistoryActivity.this, "请选择要删除的记录");
                } else {
                    presenter.deleteHistory(selected);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Every load sends the same fixed arguments, so a refresh replaces the list rather than
        // appending to it.
        presenter.loadHistory("1", "50");
    }

    private void setEditing(boolean editing) {
        adapter.setEditMode(editing);
        // Swiping is off while editing, so the single-row delete and the check marks are never
        // active together.
        adapter.setSwipeEnabled(!editing);
        allCheck.setChecked(false);
        bottomBar.setVisibility(editing ? View.VISIBLE : View.GONE);
        titleBar.setRightText(editing ? "完成" : "编辑");
    }

    @Override
    public void onHistoryLoaded(BrowsingHistoryResponse response) {
        ArrayList<BrowsingHistoryResultsModel> items = new ArrayList<>();
        // A null result array still yields an empty list, so replaceItems clears rows left from an
        // earlier load.
        if (response.getResults() != null) {
            Collections.addAll(items, response.getResults());
        }
        adapter.replaceItems(items);
    }

    @Override
    public void onHistoryDeleted() {
        // Edit mode is left before the reload, so the new rows come back without check marks.
        setEditing(false);
        loadData();
    }

    @Override
    public void onUuidClicked(String uuid) {
        // One row's uuid goes through the same delete call as a selection, and so also ends in
        // onHistoryDeleted.
        presenter.deleteHistory(uuid);
    }

    @Override
    public void onCheckedAllChanged(boolean isChecked) {
        allCheck.setChecked(isChecked);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // refreshComplete is only called while a pull is in progress, so a load not started by
        // pulling leaves the layout alone.
        if (ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
