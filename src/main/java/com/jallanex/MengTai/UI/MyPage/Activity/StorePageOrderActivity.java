/*
 * Shows store orders in five swipeable tabs, each backed by a StorePageOrderListFragment that
 * initViews builds once with its tab index. TabAdapter supplies the titles, sizes each tab label
 * to its text and maps a page position to the matching fragment. The opening tab comes from the
 * page_oreder_index extra that start() writes. An EventBus message with code o2oorderlistchange
 * reloads the current tab's list and some related lists.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Fragment.StorePageOrderListFragment;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Event.EventMessage2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @类描述：门店
 */
public class StorePageOrderActivity extends BaseActivity
{
    @BindView(R.id.siv_store_page_order)
    ScrollIndicatorView siv_store_page_order;
    
    @BindView(R.id.vp_store_page_order)
    ViewPager vp_store_page_order;
    
    @BindView(R.id.iv_store_page_order_perferential)
    ImageView iv_store_page_order_perferential;
    
    /**
     * Built once in initViews and returned by TabAdapter on every request, so these same instances
     * receive the refreshData calls in onEvent.
     */
    private StorePageOrderListFragment allFragment;
    
    private StorePageOrderListFragment unpaidFragment;
    
    private StorePageOrderListFragment unusedFragment;
    
    private StorePageOrderListFragment reviewedFragment;
    
    private StorePageOrderListFragment refundFragment;
    
    private IndicatorViewPager indicatorViewPager;
    
    /**
     * Read from the page_oreder_index extra, with TAB_ALL as the default.
     */
    private int selectedIndex = 0;
    
    private TabAdapter pagerAdapter;
    
    /**
     * These tab indexes must stay in the same order as TabAdapter.titles, the fragments built in
     * initViews and the cases in getFragmentForPage().
     */
    public static final int TAB_ALL = 0;
    
    public static final int TAB_UNPAID = 1;
    
    public static final int TAB_UNUSED = 2;
    
    public static final int TAB_UNREVIEWED = 3;
    
    public static final int TAB_REFUND = 4;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_store_page_order;
    }
    
    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this screen is already in the task, the activities above it
     * are cleared. The extra key keeps the spelling page_oreder_index, and initViews reads it with
     * the same string.
     */
    public static void start(Context context, int orderListIndex)
    {
        Intent intent = new Intent(context, StorePageOrderActivity.class);
        intent.putExtra("page_oreder_index", orderListIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    
    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }
    
    /**
     * The isRegistered check keeps repeated calls from registering twice, which EventBus rejects
     * with an exception.
     */
    @Override
    public void registerEventBus()
    {
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }
    
    @Override
    public void initViews()
    {
        // The second argument is the tab index and follows TAB_ALL to TAB_REFUND in order. The
        // fragments are built before the adapter is attached, so getFragmentForPage never returns
        // an unset field for positions 0 to 4.
        allFragment = new StorePageOrderListFragment(this, 0);
        unpaidFragment = new StorePageOrderListFragment(this, 1);
        unusedFragment = new StorePageOrderListFragment(this, 2);
        reviewedFragment = new StorePageOrderListFragment(this, 3);
        refundFragment = new StorePageOrderListFragment(this, 4);
        
        selectedIndex = getIntent().getIntExtra("page_oreder_index", 0);
        // Slide bar under the selected tab, in the scroll_color_bar colour, 60 dp wide as
        // converted by dp2px and with a height of 10.
        ColorBar indicator = new ColorBar(this,
            getResources().getColor(R.color.scroll_color_bar), 4);
        indicator.setWidth(dp2px(60, this));
        indicator.setHeight(10);
        siv_store_page_order.setScrollBar(indicator);
        
        // The first colour marks the selected tab and the second the others. Both sizes are 14, so
        // switching tabs changes only the colour.
        siv_store_page_order.setOnTransitionListener(new OnTransitionTextListener()
            .setColorId(this, R.color.default_gray_3, R.color.default_gray_9).setSize(14.0F, 14.0F));
        vp_store_page_order.setOffscreenPageLimit(1);
        indicatorViewPager = new IndicatorViewPager(siv_store_page_order, vp_store_page_order);
        indicatorViewPager.setPageOffscreenLimit(5);
        
        // The adapter is attached before selectTab so the requested page exists when
        // setCurrentItem runs.
        pagerAdapter = new TabAdapter(getSupportFragmentManager(), this);
        indicatorViewPager.setAdapter(pagerAdapter);
        selectTab(selectedIndex);
        
    }
    
    @Override
    public void setListeners()
    {
        iv_store_page_order_perferential.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 订单优惠券
                NavigationUtil.startActivity(StorePageOrderActivity.this, ServiceOrderPreferentialListActivity.class);
            }
        });
    }
    
    /**
     * Moves the pager and the indicator together with a smooth scroll; number is expected to be
     * one of the TAB_ constants.
     */
    public void selectTab(int number)
    {
        indicatorViewPager.setCurrentItem(number, true);
    }
    
    /**
     * Declared as an inner class so it can reach the activity's fragment fields, layout inflater
     * and dp2px.
     */
    public class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
    {
        /**
         * There are five titles and getCount() returns this length. Adding a tab therefore needs a title,
         * a constant, a fragment field and a case in getFragmentForPage().
         */
        private String[] titles = new String[] {"全部", "待付款", "未使用", "待评价", "退款"};
        
        public TabAdapter(FragmentManager fm, Context mContext)
        {
            super(fm);
        }
        
        @Override
        public int getCount()
        {
            return titles.length;
        }
        
        /**
         * Reuses convertView when one is given and otherwise inflates tab_top, whose root must be
         * a TextView. The width is the measured text width plus 8 dp; for example, 56 px of text
         * at density 2 gives 56 + 16 = 72 px.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container)
        {
            TextView textView = (TextView)convertView;
            if (convertView == null)
            {
                textView = (TextView)getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            textView.setText(titles[position]);
            textView.setWidth((int)(measureTextWidth(textView) * 1.000f) + dp2px(8, StorePageOrderActivity.this));
            return textView;
        }
        
        /**
         * Measures with the paint's text bounds; adding rect.left to the width also counts any
         * offset before the first glyph. A null view gives 0.
         */
        private int measureTextWidth(TextView textView)
        {
            // 测量指定的TextView显示文字的占用空间
            int textWidth = 0;
            if (textView != null)
            {
                Rect rect = new Rect();
                String textString = textView.getText().toString();
                textView.getPaint().getTextBounds(textString, 0, textString.length(), rect);
                textWidth = rect.width() + rect.left;
            }
            return textWidth;
        }
        
        /**
         * -1 equals PagerAdapter.POSITION_UNCHANGED, so a data-set change leaves each page's
         * fragment in place.
         */
        @Override
        public int getItemPosition(Object object)
        {
            return -1;
        }
        
        /**
         * Any position outside 0 to 4 matches no case and returns null.
         */
        @Override
        public Fragment getFragmentForPage(int position)
        {
            Fragment fragment = null;
            switch (position)
            {
                case TAB_ALL:
                    fragment = allFragment;
                    break;
                case TAB_UNPAID:
                    fragment = unpaidFragment;
                    break;
                case TAB_UNUSED:
                    fragment = unusedFragment;
                    break;
                case TAB_UNREVIEWED:
                    fragment = reviewedFragment;
                    break;
                case TAB_REFUND:
                    fragment = refundFragment;
                    break;
            }
            return fragment;
        }
    }
    
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 8 dp at density
     * 2.75 gives 22.0 + 0.5 = 22.5, which truncates to 22, and 60 dp at density 3 gives 180.
     */
    public int dp2px(int dp, Context context)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }
    
    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event; all other
     * event codes are ignored.
     */
    @Subscribe
    public void onEvent(EventMessage2 event)
    {
        if ("o2oorderlistchange".equals(event.code))
        {
            // Which lists reload depends on the tab on screen. TAB_ALL reloads all five.
            // TAB_UNPAID, TAB_UNUSED and TAB_UNREVIEWED each reload the all list, their own list
            // and the next tab's list; on TAB_UNUSED, for example, the all, unused and reviewed
            // lists reload. TAB_REFUND, the last tab, reloads the all, reviewed and refund lists.
            switch (indicatorViewPager.getCurrentItem())
            {
                case TAB_ALL:
                    allFragment.refreshData();
                    unpaidFragment.refreshData();
                    unusedFragment.refreshData();
                    reviewedFragment.refreshData();
                    refundFragment.refreshData();
                    break;
                case TAB_UNPAID:
                    allFragment.refreshData();
                    unpaidFragment.refreshData();
                    unusedFragment.refreshData();
                    break;
                case TAB_UNUSED:
                    allFragment.refreshData();
                    unusedFragment.refreshData();
                    reviewedFragment.refreshData();
                    break;
                case TAB_UNREVIEWED:
                    allFragment.refreshData();
                    reviewedFragment.refreshData();
                    refundFragment.refreshData();
                    break;
                case TAB_REFUND:
                    allFragment.refreshData();
                    reviewedFragment.refreshData();
                    refundFragment.refreshData();
                    break;
            
            }
        }
    }
    
}
