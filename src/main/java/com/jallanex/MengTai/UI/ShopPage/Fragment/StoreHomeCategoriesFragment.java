/*
 * Shows a store's product categories in a two-column grid and opens a goods list for the tapped
 * category. setupViews builds the grid and adapter, and loadData asks categoriesPresenter for the
 * categories of storeUuid. The presenter answers through showCategories, which fills the adapter
 * and hides the empty-state image only when at least one category came back. setStoreUuid must run
 * before loadData, because loadData sends whatever value the field holds at that moment.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.ShopPage.StoreCategoryAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.shop.StoreHomeCategoriesView;
import com.jallanex.MengTai.Model.ShopPage.GetShopCategoryResponse;
import com.jallanex.MengTai.Model.ShopPage.ProductCategoryStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.MoreGoodsActivity;
import com.jallanex.MengTai.presenter.shop.StoreHomeCategoriesPresenter;
import com.jallanex.SDK.Utils.ToastUtil;

public class StoreHomeCategoriesFragment extends BaseFragment implements StoreHomeCategoriesView{


    @BindView(R.id.rv_store_category_product_show)
    RecyclerView rv_store_category_product_show;

    @BindView(R.id.img_no_store_category)
    ImageView img_no_store_category;


    private StoreCategoryAdapter categoryAdapter;

    /**
     * Built when the fragment is constructed, with this fragment as its view, rather than through
     * createPresenter; onDestroy clears it, so loadData must not run after that.
     */
    private StoreHomeCategoriesPresenter categoriesPresenter = new StoreHomeCategoriesPresenter(this);

    private String storeUuid;

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since requests go through categoriesPresenter instead.
        return null;
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message){
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(context, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home_categories;
    }
    public static StoreHomeCategoriesFragment newInstance(){
        StoreHomeCategoriesFragment fragment = new StoreHomeCategoriesFragment();
        return fragment;
    }

    @Override
    protected void setupViews(View contentView) {
        super.setupViews(contentView);

        // The 2 sets two category cells per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context,2);
        categoryAdapter = new StoreCategoryAdapter(context);
        categoryAdapter.setListener(new StoreCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(String uuid) {

                // -------点击商品分类----------
                // type:分类
                Intent intent = new Intent(StoreHomeCategoriesFragment.this.context,MoreGoodsActivity.class);
                // storeUuid is read when the tap happens, so the store set most recently by
                // setStoreUuid is sent, together with the tapped category's uuid.
                intent.putExtra("type",1);
                intent.putExtra("storeUuid",storeUuid);
                intent.putExtra("categoryUuid",uuid);

                startActivity(intent);

            }
        });

        rv_store_category_product_show.setLayoutManager(linearLayoutManager);
        rv_store_category_product_show.setAdapter(categoryAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Passes null if setStoreUuid has not been called yet.
        categoriesPresenter.loadCategories(storeUuid);
    }

    public void setStoreUuid(String storeUuid){
        this.storeUuid = storeUuid;
    }
    @Override
    public void showCategories(GetShopCategoryResponse response) {
        ProductCategoryStoreModel[] ProductCategoryStoreModels = response.getCategorys();

        // For a null or empty array nothing changes: the adapter keeps its old data and the
        // empty-state image keeps its current visibility.
        if(ProductCategoryStoreModels!=null&&ProductCategoryStoreModels.length>0){
            img_no_store_category.setVisibility(View.GONE);
            categoryAdapter.setCategories(ProductCategoryStoreModels);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the fragment is destroyed.
        categoriesPresenter = null;
    }
}
