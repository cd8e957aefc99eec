/*
 * Lists the products of one category of a shop on a single page of up to 50 items. initView reads
 * the store and category ids from the intent into fields, loadData hands them to the presenter's
 * search, and the result replaces the adapter's list. Tapping a product adds one unit of its SKU
 * to the cart through the same presenter, and success and failure come back through
 * onAddCartSuccess and showToast.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.Adapter.recycler.StoreHomeGoodsAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.SearchPage.ProductsModel;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.Model.ShopPage.StoreSearchResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.presenter.StoreSearchPresenter;
import com.jallanex.MengTai.view.ShopPage.StoreHomeView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * The goods of one category of a shop ("storeUuid", "categoryUuid"); the cart icon adds one.
 */
public class MoreGoodsActivity extends BaseActivity implements StoreHomeView {

    /**
     * Built in initView and refilled whole by each onSearchResult.
     */
    private StoreHomeGoodsAdapter adapter;
    /**
     * Holds only the category uuid. It is created with the activity and filled in initView, before
     * loadData uses it.
     */
    private final SearchCondition condition = new SearchCondition();
    /**
     * Passed to the search separately from the condition.
     */
    private String storeUuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_goods;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new StoreSearchPresenter();
    }

    @Override
    public void initView() {
        storeUuid = getIntent().getStringExtra("storeUuid");
        // A missing extra leaves the category uuid null in the condition.
        condition.setCategoryUuid(getIntent().getStringExtra("categoryUuid"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_more_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreHomeGoodsAdapter(this);
        adapter.setOnItemClickListener(new StoreHomeGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onItemClick(View view, int position, ProductsModel product) {
                // A logged-out tap only opens the login screen. Nothing is queued, so the tap has
                // to be repeated after logging in.
                if (SettingsStore.isLoggedIn()) {
                    ((StoreSearchPresenter) presenter).addToCart(product.getSkuNo(), "", "1", "");
                } else {
                    // The login screen opens without a result request, so this screen does not
                    // learn whether the login happened.
                    startActivity(new Intent(MoreGoodsActivity.this, UserLoginActivity.class));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_more_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        ((StoreSearchPresenter) presenter).searchStoreProducts(condition, storeUuid, "1", "50");
    }

    @Override
    public void onSearchResult(StoreSearchResponse result) {
        // Replaces the list with this page's products, up to the 50 asked for in loadData.
        adapter.setProducts(result.getProducts());
    }

    @Override
    public void onAddCartSuccess() {
        // The only feedback for a successful add. The list itself is not reloaded.
        ToastUtil.show(this, "添加成功");
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }
}
