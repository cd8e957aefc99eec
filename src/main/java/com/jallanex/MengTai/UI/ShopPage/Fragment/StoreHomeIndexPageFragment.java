/*
 * Shows a store's home content as a vertical list and adds a tapped product to the cart for a
 * logged-in user. Anyone else is sent to the login screen instead. The host fills the list through
 * showIndex, and requests go through the CartAddPresenter from createPresenter. After an add,
 * showLoading runs first; then either onAddToCartSuccess or the error path showToast hides the
 * spinner. Success also posts a RefreshCartEvent on the default EventBus. Spinner calls cast the
 * host to StoreHomeActivity, so the fragment must live there.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.ShopPage.StoreHomeAdapter;
import com.jallanex.MengTai.Adapter.GroupBuy.GroupBuyGuessAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.shop.StoreHomeIndexView;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.StoreHomeIfoResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.presenter.CartAddPresenter;
import com.jallanex.SDK.UIKit.HeaderViewPager.ScrollHelper;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Event.RefreshCartEvent;

import org.greenrobot.eventbus.EventBus;

public class StoreHomeIndexPageFragment extends BaseFragment implements
        StoreHomeIndexView, ScrollHelper.ScrollableChild {

    private StoreHomeAdapter indexAdapter;
    @BindView(R.id.rv_store_home_index)
    RecyclerView mRecyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return createCartAddPresenter();
    }

    @Override
    protected void setupViews(View contentView) {
        super.setupViews(contentView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Auto-measure lets the list size itself to its content rather than its parent.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Draws this drawable as the divider between vertical items.
        decoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_10dp_default_background));
        mRecyclerView.addItemDecoration(decoration);
        indexAdapter = new StoreHomeAdapter(getActivity(), new GroupBuyGuessAdapter.ProductClickListener() {
            @Override
            public void onProductClick(ProductAppInteractiveModel item) {
                if (SettingsStore.isLoggedIn()) {
                    // The spinner is shown before the request and hidden later by
                    // onAddToCartSuccess or showToast. Only the product uuid comes from the item;
                    // the other arguments are fixed.
                    showLoading();
                    ((CartAddPresenter) presenter).addItemToCart(item.getUuid(), "", "1", "");
                } else {
                    // Without a login no request is sent and no spinner is shown.
                    Intent i = new Intent(getActivity(), UserLoginActivity.class);
                    startActivity(i);
                }
            }
        });
        mRecyclerView.setAdapter(indexAdapter);
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showLoading() {
        ((StoreHomeActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((StoreHomeActivity) getActivity()).hideLoading();
    }

    @Override
    public void showToast(String message) {
        // Used as the failure path of the add, so it must hide the spinner that onProductClick
        // showed.
        hideLoading();
        ToastUtil.show(getActivity(), message);
    }

    /**
     * Protected factory, so a subclass can supply another presenter through createPresenter.
     */
    protected CartAddPresenter createCartAddPresenter() {
        return new CartAddPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home_index;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public void showIndex(StoreHomeIfoResponse result) {
        // indexAdapter is null until setupViews runs; a result that arrives earlier is dropped,
        // not kept.
        if (indexAdapter != null) {
            indexAdapter.setStoreHome(result);
        }
    }

    @Override
    public void onAddToCartSuccess() {
        hideLoading();
        // Subscribers to RefreshCartEvent on the default bus can reload the cart after this add.
        EventBus.getDefault().post(new RefreshCartEvent("刷新购物车"));
        ToastUtil.show(getActivity(), "添加成功");
    }
}
