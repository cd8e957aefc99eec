/*
 * Builds a shop page on two presenters: the base presenter loads the shop's info and handles
 * follow requests, and a coupon presenter created in loadData fetches the shop's coupons. The view
 * callbacks fill the header, follow label and coupon strip, while three fragment instances made
 * with the activity are the pager's fixed tabs. The store id read in initView is handed to the
 * all-products and category tabs before they show. The shop's home page reaches the home tab
 * either when the info arrives or when that tab's view is created, depending on which happens
 * last. One mask view dims the page for the all-products popups and closes them when tapped.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopCartPage.CouponListModel;
import com.jallanex.MengTai.Model.ShopPage.StoreCouponResponse;
import com.jallanex.MengTai.Model.ShopPage.StoreInfoResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.ShopPage.Fragment.StoreHomeAllProductFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.StoreHomeCategoryFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.StoreHomeIndexPageFragment;
import com.jallanex.MengTai.presenter.StoreCouponPresenter;
import com.jallanex.MengTai.presenter.shop.StoreHomePresenter;
import com.jallanex.MengTai.view.shop.StoreCouponView;
import com.jallanex.MengTai.view.shop.StoreHomeInfoView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * An online shop ("store_id"): its header (logo, name, followers, follow, coupons to take), a
 * search of its products, and the tabs home, all products and categories.
 */
public class StoreHomeActivity extends BaseActivity implements StoreHomeInfoView, StoreCouponView {

    /**
     * Tab titles and fragments are indexed together by page position, so the two arrays must keep
     * the same order and length.
     */
    private final String[] titles = {"首页", "全部商品", "分类"};
    /**
     * Created once with the activity. The pager adapter hands out these same instances instead of
     * building new ones.
     */
    private final StoreHomeIndexPageFragment indexFragment = new StoreHomeIndexPageFragment();
    private final StoreHomeAllProductFragment allProductFragment = new StoreHomeAllProductFragment();
    private final StoreHomeCategoryFragment categoryFragment = new StoreHomeCategoryFragment();
    private final Fragment[] fragments = {indexFragment, allProductFragment, categoryFragment};

    private String storeId;
    /**
     * Mirrors the server's follow state. A tap requests the opposite, and showFollowed stores the
     * result.
     */
    private boolean followed;
    /**
     * Null until the first info reply. Kept so the fragment callback can pass the home page to a
     * home tab created later.
     */
    private StoreInfoResponse storeInfo;
    /**
     * Exists only after loadData has run.
     */
    private StoreCouponPresenter couponPresenter;
    private ViewPager viewPager;
    private TextView followText;
    private TextView couponText;
    /**
     * Shared by both popup setters and closes the all-products filter popup on tap.
     */
    private View mask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Override
    public void initView() {
        storeId = getIntent().getStringExtra("store_id");
        // The all-products tab gets the store id through setCategoryId.
        allProductFragment.setCategoryId(storeId);
        categoryFragment.setStoreUuid(storeId);
        followText = (TextView) findViewById(R.id.tv_store_home_follow);
        couponText = (TextView) findViewById(R.id.tv_store_home_coupon);
        mask = findViewById(R.id.mask_store_home);
        viewPager = (ViewPager) findViewById(R.id.vp_store_home);
        // With three tabs, a limit of 2 keeps every page's view once it exists, so switching tabs
        // does not tear down and rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // The home tab drops a home page given before its view exists, so it gets the page then.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Matches by identity, so only the home tab instance is fed. If storeInfo is still
                // null, showStoreInfo hands over the page itself when the reply arrives.
                if (f == indexFragment && storeInfo != null && storeInfo.getStoreHome() != null) {
                    indexFragment.showIndex(storeInfo.getStoreHome());
                }
            }
        }, false);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(
                (ScrollIndicatorView) findViewById(R.id.siv_store_home), viewPager);
        // getCount reads titles.length, so adding a tab means adding both a title and a fragment.
        indicatorViewPager.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                if (convertView == null) {
                    // The root of tab_top is cast to TextView below, so that layout's root must
                    // stay a TextView.
                    convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
                }
                ((TextView) convertView).setText(titles[position]);
                return convertView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                // Returns the fixed instance for the position. The pager's fragment manager
                // decides when it is attached.
                return fragments[position];
            }
        });
        findViewById(R.id.iv_store_home_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user goes to login, and no follow request is sent.
                if (SettingsStore.isLoggedIn()) {
                    ((StoreHomePresenter) presenter).follow(storeId, !followed);
                } else {
                    startActivity(new Intent(StoreHomeActivity.this, UserLoginActivity.class));
                }
            }
        });
        couponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsStore.isLoggedIn()) {
                    // The reply comes back through showCouponList or showError.
                    couponPresenter.queryCouponList(storeId);
                } else {
                    startActivity(new Intent(StoreHomeActivity.this, UserLoginActivity.class));
                }
            }
        });
        final EditText searchEdit = (EditText) findViewById(R.id.et_store_home_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed. Other actions return false and keep the
                // keyboard's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The pager switches to the all-products tab before the query is passed, so
                    // the results show on the visible page.
                    viewPager.setCurrentItem(1);
                    // The text is trimmed, and an empty query is still passed on.
                    allProductFragment.search(searchEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the mask closes the all-products filter popup.
                allProductFragment.dismissPopup();
            }
        });
    }

    @Override
    public void loadData() {
        ((StoreHomePresenter) presenter).loadStoreInfo(storeId);
        // The activity serves as the coupon presenter's view, so coupon replies come back to
        // showStoreCoupons, showCouponList and showError.
        couponPresenter = new StoreCouponPresenter(this);
        // Page "1" of size "10", so the strip lists at most the first ten coupons.
        couponPresenter.queryStoreCoupons("1", "10", storeId);
    }

    @Override
    public void showStoreInfo(StoreInfoResponse response) {
        // Stored before the views are touched, so the fragment callback can use it even if the
        // home tab appears later.
        storeInfo = response;
        ((TextView) findViewById(R.id.tv_store_home_name)).setText(response.getStoreName());
        ((TextView) findViewById(R.id.tv_store_home_fans)).setText("粉丝 " + response.getFavoriteCount());
        // The logo is loaded only when a key is present, and the key is appended to
        // EDITOR_FILE_URL.
        if (!TextUtils.isEmpty(response.getStoreLogo())) {
            Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + response.getStoreLogo())
                    .into((ImageView) findViewById(R.id.iv_store_home_logo));
        }
        // The follow label and the next toggle request both start from this server value.
        followed = response.isFavorite();
        followText.setText(followed ? "已关注" : "关注");
        if (response.getStoreHome() != null) {
            // The home tab drops this call if its view does not exist yet. The lifecycle callback
            // registered in initView then supplies the page.
            indexFragment.showIndex(response.getStoreHome());
        }
    }

    @Override
    public void showFollowed(boolean followed) {
        this.followed = followed;
        followText.setText(followed ? "已关注" : "关注");
        // The toast follows the returned state, not the state that was requested.
        ToastUtil.show(this, followed ? "关注成功" : "已取消关注");
    }

    @Override
    public void showStoreCoupons(StoreCouponResponse response) {
        CouponListModel[] coupons = response.getCouponList();
        // A null or empty list hides the strip altogether.
        if (coupons == null || coupons.length == 0) {
            couponText.setVisibility(View.GONE);
            return;
        }
        // For example, coupon types "满减" and "折扣" give "领券  满减  折扣", each name preceded by two
        // spaces.
        StringBuilder text = new StringBuilder("领券");
        for (CouponListModel coupon : coupons) {
            text.append("  ").append(coupon.getCouponTypeName());
        }
        couponText.setText(text);
        couponText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCouponList() {
        // A fixed success message. The coupon strip is not refreshed.
        ToastUtil.show(this, "领取成功");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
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

    /**
     * Dims the page while the all-products tab's filter panel is open.
     */
    public void setConditionPopupShowing(boolean showing) {
        // Both popup setters drive the one mask, so whichever call comes last decides whether it
        // shows.
        mask.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    /**
     * Dims the page while the all-products tab's sort list is open.
     */
    public void setSortPopupShowing(boolean showing) {
        // Shares the mask with the filter popup. Hiding one popup hides the dim for both.
        mask.setVisibility(showing ? View.VISIBLE : View.GONE);
    }
}
