/*
 * Shows the user's points balance, passed in by the launching Intent, and hosts two
 * PointsListFragment pages under a scrolling tab indicator; one page is created with exchangeType
 * and the other with recordType. initView builds both fragments and fills in the balance.
 * initListener styles the indicator, links it to the ViewPager through IndicatorViewPager and
 * installs PointsTabAdapter, which returns the two prebuilt fragments by position and sizes each
 * tab to its title. No presenter is used.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Fragment.PointsListFragment;

/**
 * 积分
 */
public class PointsActivity extends BaseActivity {

    /**
     * Passed to PointsListFragment.newInstance so that the two pages are created with different
     * type codes.
     */
    public static final int exchangeType = 4050;
    public static final int recordType = 4051;

    @BindView(R.id.tv_points_point)
    TextView myPoints;

    @BindView(R.id.siv_points)
    ScrollIndicatorView scrollIndicatorView;

    @BindView(R.id.vp_point)
    ViewPager viewPager;

    /**
     * Created once in initView and returned by getFragmentForPage, so they must be set before the
     * pager asks for its pages.
     */
    private PointsListFragment exchangeFragment;
    private PointsListFragment recordFragment;
    private IndicatorViewPager indicatorPager;
    private PointsTabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        exchangeFragment = PointsListFragment.newInstance(exchangeType);
        recordFragment = PointsListFragment.newInstance(recordType);
        // The balance arrives as a string extra under the key "point" and is shown exactly as
        // given, without formatting.
        String point = getIntent().getStringExtra("point");
        myPoints.setText(point);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Bar under the selected tab; its width is converted from 60 dp, while its height is
        // passed as the plain value 10.
        ColorBar scrollBar = new ColorBar(this, Color.parseColor("#ffcc17"), 10);
        scrollBar.setWidth(dp2px(60, this));
        scrollBar.setHeight(10);
        scrollIndicatorView.setScrollBar(scrollBar);
        // Tabs move between the two gray color resources as they become selected or unselected;
        // both sizes are 14, so only the color changes.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColorId(this, R.color.default_gray_3, R.color.default_gray_9)
                .setSize(14.0F, 14.0F));
        viewPager.setOffscreenPageLimit(1);
        indicatorPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorPager.setPageOffscreenLimit(2);
        tabAdapter = new PointsTabAdapter(getSupportFragmentManager(), this);
        indicatorPager.setAdapter(tabAdapter);
    }

    private class PointsTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * The length of this array fixes getCount at 2, and it must match the cases handled in
         * getFragmentForPage.
         */
        private String[] titles = {"积分兑换", "积分记录"};

        public PointsTabAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
        }

        @Override
        public int getItemPosition(Object object) {
            // -1 equals PagerAdapter.POSITION_UNCHANGED, so existing pages are kept when the
            // adapter is notified of changes.
            return -1;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A passed-in tab view is reused; the root of tab_top must be a TextView for the cast
            // below to hold.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // After the title is set, the tab is made as wide as the measured text plus 8 dp
            // converted to pixels.
            textView.setText(titles[position]);
            //可根据需要重新计算tabView宽度, 即重新测量宽度
            textView.setWidth((int) (1.0f * measureTextWidth(textView)) + dp2px(8, PointsActivity.this));
            return convertView;
        }

        /**
         * Returns the right edge of the text's tight bounds (left plus width) in pixels, or 0 for
         * a null view; e.g. left 1 and width 55 give 56, so at density 1.5 the tab becomes 56 + 12
         * = 68 px wide.
         */
        private int measureTextWidth(TextView textView) {
            int width = 0;
            if (textView != null) {
                Rect bounds = new Rect();
                String text = textView.getText().toString();
                Paint paint = textView.getPaint();
                // 获取包围文本的矩形
                paint.getTextBounds(text, 0, text.length(), bounds);
                // 获取宽度
                width = bounds.left + bounds.width();
            }
            return width;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            // Any position other than 0 or 1 falls through and returns null.
            switch (position) {
                case 0:
                    fragment = exchangeFragment;
                    break;
                case 1:
                    fragment = recordFragment;
                    break;
            }
            return fragment;
        }
    }

    /**
     * dp 转 px
     *
     * @param dp    dp值
     * @param mCtx 上下文
     * @return 转换后的像素值
     */
    public int dp2px(int dp, Context mCtx) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = mCtx.getResources().getDisplayMetrics().density;
        // 四舍五入取整
        return (int) (dp * scale + 0.5f);
    }
}
