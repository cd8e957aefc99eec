/*
 * Shows a list of products for one company code and lets a logged-in user add a product to the
 * cart. start passes the code as the "dataCompCode" extra, and loadData reads it back along with
 * the station uuid saved in the "share_location" preferences, then asks the presenter to load
 * products. The presenter answers through showProducts, which fills the adapter. Item clicks go
 * back to the presenter's addToCart, and its success is handled by onAddToCartSuccess. getCompCode
 * and getStationUuid return the values read in loadData, so they stay null until loadData has run.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.MoreProductAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.MoreProductView;
import com.jallanex.MengTai.Model.ShopPage.MoreProductModel;
import com.jallanex.MengTai.Model.ShopPage.MoreProductResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.presenter.ShopPage.MoreProductPresenter;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Event.RefreshCartEvent;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class MoreProductActivity extends BaseActivity implements MoreProductView{

    @BindView(R.id.rcv_more_product)
    RecyclerView rcvMoreProduct;

    @BindView(R.id.tb_more_product)
    TitleBar tbMoreProduct;

    private MoreProductAdapter productAdapter;

    private String stationUuid;

    private String compCode;

    private SharedPreferences preferences;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createMoreProductPresenter so a subclass can supply its own presenter. The
        // casts in initView and loadData require it to stay a MoreProductPresenter.
        return createMoreProductPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_product;
    }

    /**
     * Overridable factory used by createPresenter. A replacement must still be a
     * MoreProductPresenter, because initView and loadData cast getPresenter() to that type and
     * would throw ClassCastException otherwise.
     */
    protected MoreProductPresenter createMoreProductPresenter() {
        return new MoreProductPresenter();
    }

    /**
     * The extra key here must match the key read in loadData, otherwise compCode stays null for
     * the whole screen.
     */
    public static void start(Context context, String compCode){
        NavigationUtil.startActivityWithExtra(context,MoreProductActivity.class, "dataCompCode",compCode);
    }

    @Override
    public void initView() {

        rcvMoreProduct.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new MoreProductAdapter(this);
        rcvMoreProduct.setAdapter(productAdapter);

        productAdapter.setOnItemClickListener(new MoreProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MoreProductModel model) {
                // Only logged-in users can add to the cart; others are sent to the login screen
                if (SettingsStore.isLoggedIn()){
                    ((MoreProductPresenter) getPresenter()).addToCart(model.getUuid(),"","1","");
                }else{
                    NavigationUtil.startActivity(MoreProductActivity.this, UserLoginActivity.class);
                }
            }
        });


    }

    @Override
    public void loadData() {

        // compCode and stationUuid are set before loadProducts is called, so getCompCode and
        // getStationUuid already return them when the load starts.
        compCode = getIntent().getStringExtra("dataCompCode");
        preferences = getSharedPreferences("share_location", Context.MODE_PRIVATE);
        stationUuid = preferences.getString("stationUuid", "");

        ((MoreProductPresenter) getPresenter()).loadProducts();
    }

    @Override
    public void initExtra() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProducts(MoreProductResponse response) {

        // Replaces the adapter's contents with the list carried by the response rather than adding
        // to it.
        productAdapter.setProducts(response.getData());

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onAddToCartSuccess() {
        // Runs the view's loading hook before the toast, so the order is: stop loading, confirm,
        // then notify.
        hideLoading();
        ToastUtil.show(this,"添加成功");
        // Posts a RefreshCartEvent on the default EventBus, so any subscriber registered elsewhere
        // can reload the cart after the item is added.
        EventBus.getDefault().post(new RefreshCartEvent("刷新购物车"));
    }

    @Override
    public String getCompCode() {
        return compCode;
    }

    @Override
    public String getStationUuid() {
        return stationUuid;
    }

    @Override
    public Context getContext() {
        return null;
    }
}
