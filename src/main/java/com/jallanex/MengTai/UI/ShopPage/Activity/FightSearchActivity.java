/*
 * Search screen that lists goods in a two-column grid. start() passes a category id as an intent
 * extra. loadData stores it and asks the presenter to load goods. Pressing Enter in the search box
 * hides the keyboard, stores the trimmed text as the keyword and loads again. The query values
 * come from the view getters below, and showGoods hands the result list to the adapter.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.ShopPage.FightSearchAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.FightSearchView;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsGoodResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.presenter.ShopPage.FightSearchPresenter;

public class FightSearchActivity extends BaseActivity implements FightSearchView {


    @BindView(R.id.iv_fight_search_back)
    ImageView iv_fight_search_back;
    @BindView(R.id.et_fight_search)
    EditText et_fight_search;
    @BindView(R.id.iv_fight_search_delete)
    ImageView iv_fight_search_delete;
    @BindView(R.id.rcv_fight_search)
    RecyclerView rcv_fight_search;


    /**
     * Read from the intent in loadData. It is null if the screen was started without the extra.
     */
    private String categoryUuid;
    /**
     * Stays null until the first Enter press. getKeyword turns null into an empty string.
     */
    private String keyword;
    private FightSearchAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_search;
    }

    public static void start(Context context, String categoryUuid) {
        // The extra key must match the one read in loadData.
        NavigationUtil.startActivityWithExtra(context, FightSearchActivity.class, "fs_categoryUuid", categoryUuid);
    }

    protected FightSearchPresenter newPresenter() {
        return new FightSearchPresenter();
    }

    @Override
    public void initView() {
        // Two columns per row.
        rcv_fight_search.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FightSearchAdapter(this);
        rcv_fight_search.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Stored before the load request, so getCategoryUuid already returns it when the goods are
        // loaded.
        categoryUuid = getIntent().getStringExtra("fs_categoryUuid");
        ((FightSearchPresenter) getPresenter()).loadGoods();
    }

    @Override
    public void bindListeners() {
        iv_fight_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_fight_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                boolean flag = false;
                // Only Enter is consumed. Other keys return false, so the EditText still handles
                // normal typing.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard only when the input method reports it is active.
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    // Trims the text, so a query that is only spaces becomes an empty keyword.
                    keyword = et_fight_search.getText().toString().trim();
                    ((FightSearchPresenter) getPresenter()).loadGoods();
                    flag = true;
                }
                return flag;
            }

        });

    }

    @Override
    public void showGoods(FightGroupsGoodResponse response) {
        // If the response, its pager or its results are missing, the adapter keeps its current
        // data.
        if (response != null && response.getPager() != null && response.getPager().getResults() != null) {
            adapter.setData(response.getPager().getResults());
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getCategoryUuid() {
        return categoryUuid;
    }

    @Override
    public String getKeyword() {
        // Never returns null, so an empty keyword is sent before the first search.
        return keyword == null ? "" : keyword;
    }

    @Override
    public String getPage() {
        // Requests only the first page. There is no paging beyond it here.
        return "1";
    }

    @Override
    public String getPageSize() {
        // Requests 20 items per page, passed as a string like the page number.
        return "20";
    }

 }
