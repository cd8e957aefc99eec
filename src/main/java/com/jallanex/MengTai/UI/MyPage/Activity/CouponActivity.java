/*
 * Shows coupons in three swipeable tabs, for unused, used and expired coupons. A
 * ScrollIndicatorView tab strip and a ViewPager are joined by an IndicatorViewPager, and the inner
 * adapter supplies one TextView per tab and one CouponListFragment per page. initData builds the
 * three fragments once, each with its own status code, and keeps them in fields. The adapter hands
 * those fields out by position, so the page order must match the order of the tab titles. No
 * presenter is used, since createPresenter returns null.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Fragment.CouponListFragment;

public class CouponActivity extends BaseActivity {
    /**
     * Each page's fragment is created with one of these codes in initData.
     */
    public static final int STATUS_UNUSED = 1;
    public static final int STATUS_USED = 2;
    public static final int STATUS_EXPIRED = 3;

    @BindView(R.id.siv_coupon)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.vp_coupon)
    ViewPager viewPager;
    private CouponPagerAdapter adapter;
    private IndicatorViewPager indicatorPager;
    private CouponListFragment unusedFragment;
    private CouponListFragment usedFragment;
    private CouponListFragment expiredFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        unusedFragment = CouponListFragment.newInstance(STATUS_UNUSED);
        usedFragment = CouponListFragment.newInstance(STATUS_USED);
        expiredFragment = CouponListFragment.newInstance(STATUS_EXPIRED);
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initView() {
        ColorBar slideBar = new ColorBar(this, getResources().getColor(R.color.scroll_color_bar), 10);
        // Width is scaled from dp (60 dp at density 3.0 gives 180 px), while the height of 10 is
        // used as raw pixels.
        slideBar.setWidth(dpToPx(60, this));
        slideBar.setHeight(10);
        scrollIndicatorView.setScrollBar(slideBar);
        // Tab text moves between the two gray colors as pages scroll; both sizes are 14, so only
        // the color changes.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.default_gray_3, R.color.default_gray_9).setSize(14.0F, 14.0F));

        viewPager.setOffscreenPageLimit(1);
        indicatorPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorPager.setPageOffscreenLimit(3);
        adapter = new CouponPagerAdapter(getSupportFragmentManager(), this);
        indicatorPager.setAdapter(adapter);
    }
    public int dpToPx(int dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 60 dp
        // at density 1.33 is 79.8, which becomes 80 rather than 79.
        return (int) (dpValue * scale + 0.5f);
    }

    private class CouponPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabTitles = {"未使用", "已使用", "已过期"};

        public CouponPagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
        }

        // 页面位置不变
        @Override
        public int getItemPosition(Object object) {
            // -1 is the value of PagerAdapter.POSITION_UNCHANGED, so on a data-set change the
            // pager keeps each existing page in its place.
            return -1;
        }

        // 标签数量
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        // 标签视图
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            // The cast requires the root of tab_top to be a TextView; recycled views are reused,
            // and only their text and width are reset.
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
            float width = this.measureTextWidth(textView) * 1.0f;
            // Tab width is the measured text width plus 8 dp, e.g. 56 px of text at density 2
            // becomes 56 + 16 = 72 px.
            textView.setWidth((int) width + dpToPx(8, CouponActivity.this));
            return convertView;
        }

        private int measureTextWidth(TextView textView) {
            int width = 0;
            if (textView != null) {
                Rect rect = new Rect();
                String text = textView.getText().toString();
                textView.getPaint().getTextBounds(text, 0, text.length(), rect);
                // left plus width equals the bounds' right edge, so any offset of the glyphs from
                // the origin is counted; a null view measures as 0.
                width = rect.left + rect.width();
            }
            return width;
        }

        // 对应页面的Fragment
        @Override
        public Fragment getFragmentForPage(int position) {
            // Positions 0, 1 and 2 return the fragments built in initData, in tab title order; any
            // other position, or a call before initData has run, yields null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = unusedFragment;
                    break;
                case 1:
                    fragment = usedFragment;
                    break;
                case 2:
                    fragment = expiredFragment;
                    break;
            }
            return fragment;
        }
    }
}
