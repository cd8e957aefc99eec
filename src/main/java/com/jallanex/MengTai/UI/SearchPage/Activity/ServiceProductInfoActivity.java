/*
 * Shows a vertical list of service products that the launching intent passes in. getIntentData
 * reads the product array from the "models" extra, and initView hands that array to a
 * ServiceProductAdapter on a RecyclerView with a linear layout, so initView relies on
 * getIntentData having run first.
 */
package com.jallanex.MengTai.UI.SearchPage.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.recycler.ServiceProductAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Category.ServiceGoodProductModel;
import com.jallanex.MengTai.R;

public class ServiceProductInfoActivity extends BaseActivity {
    @BindView(R.id.rv_service_product_info)
    RecyclerView mRecyclerView;

    private ServiceGoodProductModel[] models;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_product_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen creates no presenter.
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getIntentData() {
        // If the extra is absent, models stays null and that null reaches the adapter.
        models = (ServiceGoodProductModel[]) getIntent().getSerializableExtra("models");
    }

    @Override
    public void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ServiceProductAdapter(this, models));
    }

}
