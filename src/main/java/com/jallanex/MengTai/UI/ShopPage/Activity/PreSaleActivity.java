/*
 * Shows pre-sale promotions in a list. initView asks TranslatePresenter to load, and loadData sets
 * up the list using a PreSaleListAdapter wrapped in a RecyclerAdapterWithHF. showTranslation
 * passes the response's promotions and the page number to that inner adapter. createPresenter goes
 * through createTranslatePresenter, so a subclass can supply the presenter.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.PreSaleListAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.PreSaleView;
import com.jallanex.MengTai.Model.ShopPage.TranslateResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.TranslatePresenter;

public class PreSaleActivity extends BaseActivity implements PreSaleView {

    @BindView(R.id.rcv_pre_sale)
    RecyclerView rcv_pre_sale;

    private PreSaleListAdapter adapter;

    private double totalPage;

    private int page = 1;

    @Override
    protected BasePresenter createPresenter() {
        return createTranslatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_sale;
    }

    public static void start(Context context){
        Intent intent = new Intent(context,PreSaleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any override must return a TranslatePresenter, because initView casts getPresenter() to that
     * type.
     */
    protected TranslatePresenter createTranslatePresenter() {
        return new TranslatePresenter();
    }

    @Override
    public void initView() {

        ((TranslatePresenter) getPresenter()).loadTranslation();
    }

    @Override
    public void loadData() {
        rcv_pre_sale.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreSaleListAdapter(this);

        // The RecyclerView holds the wrapper, but data is delivered to the inner adapter that the
        // adapter field keeps.
        RecyclerAdapterWithHF mAdapter = new RecyclerAdapterWithHF(adapter);

        rcv_pre_sale.setNestedScrollingEnabled(false);
        rcv_pre_sale.setAdapter(mAdapter);

    }

    @Override
    public void initExtra() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showTranslation(TranslateResponse response) {

        // A response without data changes nothing and leaves the list as it was.
        if (response.getData()!=null){

            totalPage = response.getData().getTotalPage();

            // page stays 1 here, because nothing in this class changes it.
            adapter.loadPromotions(response.getData().getPromption(),page);
        }
    }

    @Override
    public String getPageId() {
        return "Components0000000099";
    }
}
