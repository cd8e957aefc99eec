/*
 * Fills one store's screen from three requests started together in loadData: the detail (sent with
 * the location BaseApplication holds), the package list, and page 1 of the comments with appraise
 * type 0. Each answer lands in its own show method and fills only its own views, so the three can
 * arrive in any order. The package and comment adapters start empty and receive their responses as
 * they arrive. storeUuid, read in initView, is the key for all three requests, so initView has to
 * run before loadData.
 */
package com.jallanex.MengTai.UI.StorePage.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Adapter.StorePage.StorePageSunCommentAdapter;
import com.jallanex.MengTai.Adapter.storepackage.StorePackageAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailCommentResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.shop.StorePageDetailPresenter;
import com.jallanex.MengTai.view.shop.StorePageDetailView;
import com.jallanex.SDK.Base.BaseApplication;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 门店详情: a physical store (extra storeUuid): its card, address and phone, its discount when it
 * takes preferential pay, its service packages (two, or all once "more" is tapped) and its first
 * two comments, which open the store's comments.
 */
public class StorePageDetailActivity extends BaseActivity<StorePageDetailPresenter> implements StorePageDetailView {

    private String storeUuid;
    private StorePackageAdapter packageAdapter;
    private StorePageSunCommentAdapter commentAdapter;

    public static void start(Context context, String storeUuid) {
        Intent intent = new Intent(context, StorePageDetailActivity.class);
        intent.putExtra("storeUuid", storeUuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_page_detail;
    }

    @Override
    protected StorePageDetailPresenter createPresenter() {
        return new StorePageDetailPresenter();
    }

    @Override
    public void initView() {
        storeUuid = getIntent().getStringExtra("storeUuid");

        RecyclerView packageList = (RecyclerView) findViewById(R.id.rcv_store_detail_package);
        packageList.setLayoutManager(new LinearLayoutManager(this));
        packageList.setNestedScrollingEnabled(false);
        // Created with no data; showPackages supplies the response.
        packageAdapter = new StorePackageAdapter(this, null);
        packageList.setAdapter(packageAdapter);

        RecyclerView commentList = (RecyclerView) findViewById(R.id.rcv_store_detail_comment);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setNestedScrollingEnabled(false);
        // Created with no data; showComments supplies the first page.
        commentAdapter = new StorePageSunCommentAdapter(this, null);
        commentList.setAdapter(commentAdapter);
    }

    @Override
    public void loadData() {
        // Latitude and longitude are read from BaseApplication at this moment, so the detail uses
        // whatever location the app held when the screen loaded.
        presenter.loadDetail(storeUuid, BaseApplication.latitude, BaseApplication.longitude);
        presenter.loadPackages(storeUuid);
        presenter.loadComments(storeUuid, 0, 1);
    }

    @Override
    public void showDetail(StorePageDetailResponse response) {
        StorePageHomeStoreModel store = response.getStore();
        ((TextView) findViewById(R.id.tv_store_detail_name)).setText(store.getStoreName());
        // The score goes through its string form to a float; a value that does not parse leaves
        // the bar at its current rating instead of stopping the rest of the update.
        try {
            ((RatingBar) findViewById(R.id.rb_store_detail_score)).setRating(Float.parseFloat(String.valueOf(store.getScore())));
        } catch (NumberFormatException e) {
        }
        ((TextView) findViewById(R.id.tv_store_detail_price)).setText("¥" + store.getConsumption() + "/人");
        ((TextView) findViewById(R.id.tv_store_detail_category)).setText(store.getCategoryName() + " " + store.getTradingAreaName() + store.getDistance());
        ((TextView) findViewById(R.id.tv_store_detail_address)).setText(response.getAddress());
        ((TextView) findViewById(R.id.tv_store_detail_mobile)).setText(response.getMobile());
        TextView preferentialText = (TextView) findViewById(R.id.tv_store_detail_preferential);
        // The discount line shows only when salePay is the string "1"; any other value, null
        // included, hides it.
        if ("1".equals(store.getSalePay())) {
            preferentialText.setVisibility(View.VISIBLE);
            preferentialText.setText(response.getPreferentialName());
        } else {
            preferentialText.setVisibility(View.GONE);
        }
        // A logo key is loaded only when it is non-empty, and it is appended to EDITOR_FILE_URL to
        // form the image address.
        if (store.getShopLogo() != null && store.getShopLogo().length() > 0) {
            Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + store.getShopLogo()).into((ImageView) findViewById(R.id.iv_store_detail_logo));
        }
    }

    @Override
    public void showPackages(final StorePageDetailPackageResponse response) {
        // The adapter takes the whole response, and how many rows it shows is up to the adapter
        // until the more button sets a count.
        packageAdapter.setResponse(response);
        View moreView = findViewById(R.id.tv_store_detail_package_more);
        // The more button appears only with three or more packages; with 5 packages a tap sets the
        // visible count to 5 and hides the button, so it acts once per response.
        if (response.getResults() != null && response.getResults().length > 2) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    packageAdapter.setVisibleCount(response.getResults().length);
                    packageAdapter.notifyDataSetChanged();
                    v.setVisibility(View.GONE);
                }
            });
        } else {
            moreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showComments(StorePageDetailCommentResponse response, int page) {
        // The title count comes from the summary model and is left unchanged when that model is
        // missing.
        if (response.getSamModel() != null) {
            ((TextView) findViewById(R.id.tv_store_detail_comment_title)).setText("评价(" + response.getSamModel().getTotalStoreAppraiseNum() + ")");
        }
        // Each call replaces the adapter's response, so only the latest page is shown here.
        commentAdapter.setResponse(response);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
