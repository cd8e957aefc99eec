/*
 * Hosts the order list as five swipeable tabs, each backed by a fixed OrderListFragment built once
 * in initView with a status code. initView also registers for EventBus and reads the starting tab
 * from the "index" extra. initListener then styles the tab strip, attaches TabAdapter and selects
 * that tab, so selectTab works only after initListener has run. An "orderlistchange" event
 * refreshes a set of fragments chosen by the current tab, and any activity result switches to tab
 * 3 or 4.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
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
import com.jallanex.MengTai.UI.MyPage.Fragment.OrderListFragment;
import com.jallanex.SDK.Event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 订单
 */

public class OrderActivity extends BaseActivity {

    /**
     * Status codes given to OrderListFragment.newInstance. They do not equal the tab positions.
     */
    public static final int STATUS_ALL = 0;
    public static final int STATUS_UNPAID = 1;
    public static final int STATUS_SHIPPED = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_REFUND = 6;
    public static final int STATUS_CANCELLED = 7;

    @BindView(R.id.siv_order)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.vp_order)
    ViewPager viewPager;
    private IndicatorViewPager tabIndicator;
    private TabAdapter tabAdapter;
    private int initialIndex;
    /**
     * Each fragment is created once and then returned by TabAdapter and refreshed by onEvent, so
     * both always act on the same instance.
     */
    private OrderListFragment allFragment;
    private OrderListFragment unpaidFragment;
    private OrderListFragment shippingFragment;
    private OrderListFragment receivingFragment;
    private OrderListFragment reviewFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initialIndex = getIntent().getIntExtra("index", 0);
        allFragment = OrderListFragment.newInstance(STATUS_ALL);
        unpaidFragment = OrderListFragment.newInstance(STATUS_UNPAID);
        shippingFragment = OrderListFragment.newInstance(STATUS_SHIPPED);
        // Tab positions 0 to 4 map to these fragments in this order, with status codes ALL,
        // UNPAID, SHIPPED, REFUND and CANCELLED.
        receivingFragment = OrderListFragment.newInstance(STATUS_REFUND);
        reviewFragment = OrderListFragment.newInstance(STATUS_CANCELLED);

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

        //设置滚动的文字indicator
        ColorBar slidebar = new ColorBar(this, getResources().getColor(R.color.scroll_color_bar), 5);
        // The bar is 60dp wide, but its height is a raw 5 pixels.
        slidebar.setWidth(dpToPx(60, this));
        slidebar.setHeight(5);
        scrollIndicatorView.setScrollBar(slidebar);
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.title_red_color,R.color.default_gray_6).setSize(13.0f, 13.0f));
        viewPager.setOffscreenPageLimit(1);

        tabIndicator = new IndicatorViewPager(scrollIndicatorView, viewPager);
        tabIndicator.setPageOffscreenLimit(5);

        tabAdapter = new TabAdapter(getSupportFragmentManager(), this);
        tabIndicator.setAdapter(tabAdapter);

        // tabIndicator is assigned only above, so the initial selection must come after
        // setAdapter. An "index" outside 0 to 4 is passed on unchecked.
        selectTab(initialIndex);
    }

    public void selectTab(int index) {
        tabIndicator.setCurrentItem(index, true);
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * These titles fix the tab count through getCount and must stay in step with the positions
         * handled in getFragmentForPage.
         */
        private String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};

        public TabAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_UNCHANGED tells the ViewPager to keep its existing pages when the adapter
            // is notified, so the fixed fragments are not removed by a data change.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            // Each tab is sized to its text width plus 8dp. At density 2.0, a title 50px wide
            // becomes 66px.
            textView.setWidth((int) (1.0f * measureTextWidth(textView) + dpToPx(8, OrderActivity.this)));
            return convertView;
        }

        private int measureTextWidth(TextView tv) {
            int textWidth = 0;
            if (tv != null) {
                Rect bounds = new Rect();
                String textViewString = tv.getText().toString();
                tv.getPaint().getTextBounds(textViewString, 0, textViewString.length(), bounds);
                // Adding bounds.left gives the right edge of the text measured from the drawing
                // origin, including any leading offset. Example: left 2 and right 50 give 48 + 2 =
                // 50.
                textWidth = bounds.width() + bounds.left;
            }

            return textWidth;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Only positions 0 to 4 are requested because getCount is 5. Any other position would
            // return null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = allFragment;
                    break;
                case 1:
                    fragment = unpaidFragment;
                    break;
                case 2:
                    fragment = shippingFragment;
                    break;
                case 3:
                    fragment = receivingFragment;
                    break;
                case 4:
                    fragment = reviewFragment;
                    break;
            }

            return fragment;
        }
    }

    public int dpToPx(int dps, Context context){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 60dp at density
        // 2.625 is 157.5, and adding 0.5 gives 158.
        return (int) (dps * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored. Result code 2 selects tab 4, and every other code, including
        // RESULT_OK (-1) and RESULT_CANCELED (0), selects tab 3.
        if (resultCode == 2) {
            selectTab(4);
        }
        else {
            selectTab(3);
        }
    }

    /**
     * With no thread mode set, this runs on the thread that posted the event. Other messages are
     * ignored. The "all" tab is refreshed from every tab, and the rest depends on the current tab:
     * tab 0 refreshes all five, tab 1 adds tabs 1 and 2, tab 2 adds tabs 2 and 3, tab 3 adds tabs
     * 3 and 4, and tab 4 adds tab 4.
     */
    @Subscribe
    public void onEvent(MessageEvent message) {
        if ("orderlistchange".equals(message.message)) {
            switch (tabIndicator.getCurrentItem()) {
                case 0:
                    allFragment.refreshList();
                    unpaidFragment.refreshList();
                    shippingFragment.refreshList();
                    receivingFragment.refreshList();
                    reviewFragment.refreshList();
                    break;
                case 1:
                    allFragment.refreshList();
                    unpaidFragment.refreshList();
                    shippingFragment.refreshList();
                    break;
                case 2:
                    allFragment.refreshList();
                    shippingFragment.refreshList();
                    receivingFragment.refreshList();
                    break;
                case 3:
                    allFragment.refreshList();
                    reviewFragment.refreshList();
                    receivingFragment.refreshList();
                    break;
                case 4:
                    allFragment.refreshList();
                    reviewFragment.refreshList();
                    break;
            }

        }
    }
}
