/*
 * Shows search results as two tabs, each a fragment, under a scroll indicator. Both fragments read
 * one search condition built from the launch intent. The public methods at the end switch the
 * progress display and two dimming overlays.
 */
package com.jallanex.MengTai.UI.SearchPage.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.SearchPage.Fragment.SearchShopFragment;
import com.jallanex.MengTai.UI.SearchPage.Fragment.SearchStoreFragment;
import com.jallanex.MengTai.Utils.NoScrollViewPager;

/**
 * Search results: a tab of online shops and a tab of physical stores for the search key (extra
 * "searchKey"), or for a category ("categoryUuid"). The search box goes back to the search page.
 */
public class SearchListActivity extends BaseActivity {

    @BindView(R.id.iv_search_list_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_list_search_box)
    TextView tvSearchBox;
    @BindView(R.id.siv_search_list)
    ScrollIndicatorView mScrollIndicatorView;
    @BindView(R.id.vp_search_list)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mask_search_list)
    View mask;
    @BindView(R.id.mask_search_top)
    View topMask;

    /**
     * The number of titles sets the page count, and each title's index matches the fragment at the
     * same index in fragments.
     */
    private final String[] titles = {"网店", "门店"};
    private final Fragment[] fragments = new Fragment[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void initView() {
        // Either extra may be absent, so the condition can carry a null key or a null category;
        // with no key, the search box shows no text.
        SearchCondition condition = new SearchCondition();
        condition.setSearchKey(getIntent().getStringExtra("searchKey"));
        condition.setCategoryUuid(getIntent().getStringExtra("categoryUuid"));
        tvSearchBox.setText(condition.getSearchKey());
        Bundle args = new Bundle();
        // Both fragments get the same Bundle, so they read the same condition.
        args.putSerializable("searchCondition", condition);
        fragments[0] = new SearchShopFragment();
        fragments[1] = new SearchStoreFragment();
        fragments[0].setArguments(args);
        fragments[1].setArguments(args);
        mViewPager.setScrollLeftAndRight(false);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mScrollIndicatorView, mViewPager);
        indicatorViewPager.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // A recycled tab view is reused when one is given; the root of the tab layout is
                // cast to TextView, so it must be one.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
                }
                ((TextView) convertView).setText(titles[position]);
                return convertView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                // Returns the instances made above instead of new ones, so each page keeps the
                // arguments set in initView.
                return fragments[position];
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the search box finishes this screen, just like the back arrow.
        tvSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    /**
     * Dims the page under a store tab's drop-down.
     */
    public void setMaskVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden mask takes no space in the layout.
        mask.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dims the title bar while the shop filter panel is open.
     */
    public void setPopupShown(boolean shown) {
        topMask.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
