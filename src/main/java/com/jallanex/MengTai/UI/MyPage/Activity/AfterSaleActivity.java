/*
 * Builds four tabs over a ViewPager with a scroll indicator, each page an AfterSaleListFragment
 * made for the list type at the same index of TYPES. No presenter is created; the screen only
 * hosts the tabs.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Fragment.AfterSaleListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;

/**
 * 售后服务: the customer's after-sale applications under the tabs refund, return and exchange,
 * and their complaints (list type 4033).
 */
public class AfterSaleActivity extends BaseActivity {

    /**
     * TITLES and TYPES run in parallel: index 0 is refund with type 1, 1 is return with 2, 2 is
     * exchange with 3, and 3 is complaint with 4033, so both must keep the same length and order.
     */
    private static final String[] TITLES = {"退款", "退货", "换货", "投诉"};
    private static final int[] TYPES = {1, 2, 3, 4033};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ScrollIndicatorView indicator = (ScrollIndicatorView) findViewById(R.id.siv_after_sale);
        indicator.setScrollBar(new ColorBar(this, getResources().getColor(R.color.scroll_color_bar), 5));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, (ViewPager) findViewById(R.id.vp_after_sale));
        // An offscreen limit equal to the tab count keeps all four pages alive once built, so
        // switching tabs does not rebuild them.
        indicatorViewPager.setPageOffscreenLimit(TITLES.length);
        indicatorViewPager.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                if (convertView == null) {
                    // The tab view is inflated only when none is passed in for reuse; the root of
                    // tab_top must be a TextView for the cast below.
                    convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
                }
                ((TextView) convertView).setText(TITLES[position]);
                return convertView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                return AfterSaleListFragment.newInstance(TYPES[position]);
            }
        });
    }
}
