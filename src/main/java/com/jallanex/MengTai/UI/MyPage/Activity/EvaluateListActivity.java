/*
 * Shows the user's evaluations in two swipeable tabs, goods and service, each backed by an
 * EvaluateFragment. The fragments are built once in initView and handed out by the inner adapter
 * by page position. initView also styles the tab indicator and registers for EventBus, and
 * initData may jump to the second tab based on the launching intent. An "evaluationlistchange"
 * event refreshes only the fragment of the tab on screen, and the top-left back icon works by
 * injecting a real back key press.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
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
import com.jallanex.MengTai.Model.Mine.OrderEvaluateResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Fragment.EvaluateFragment;
import com.jallanex.MengTai.Utils.PopupwindowCustomized;
import com.jallanex.SDK.Event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的评价
 */
public class EvaluateListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.siv_evaluate)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.vp_evaluate)
    ViewPager viewPager;
    private IndicatorViewPager indicatorPager;
    private EvaluateFragment goodsFragment;
    private EvaluateFragment serviceFragment;
    /**
     * These are passed to EvaluateFragment.newInstance and are not page indexes: TYPE_GOODS sits
     * on page 0 and TYPE_SERVICE on page 1.
     */
    final public static int TYPE_GOODS = 1;
    final public static int TYPE_SERVICE = 2;
    private OrderEvaluateResponse orderEvaluate;
    private TabPagerAdapter pagerAdapter;
    private String currentType = "1";//1为商品评价，2为服务评价

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception, if
        // initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //预先创建每Fragment
        goodsFragment = EvaluateFragment.newInstance(TYPE_GOODS);
        serviceFragment = EvaluateFragment.newInstance(TYPE_SERVICE);

        // The bar uses the indicator colour, with a width of 50dp converted to pixels and a height
        // of 5.
        ColorBar slideBar = new ColorBar(this, getResources().getColor(R.color.scroll_color_bar), 10);
        slideBar.setWidth(dp2px(50, this));
        slideBar.setHeight(5);
        scrollIndicatorView.setScrollBar(slideBar);
        float unSelectSize = 18;
        float selectSize = 18;
        // Selected and unselected sizes are both 18, so switching tabs only changes the text
        // colour between red and gray.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.red_color, R.color.default_gray_6).setSize(selectSize, unSelectSize));
        viewPager.setOffscreenPageLimit(1);
        //设置viewpager缓存屏数
        indicatorPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorPager.setPageOffscreenLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        indicatorPager.setAdapter(pagerAdapter);
        indicatorPager.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Only an int extra "type" of 1 selects the second (service) tab, with animation. A
        // missing intent or any other value leaves the goods tab shown.
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 1) {
            indicatorPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void initListener() {
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupwindowCustomized.showPopupWindow(EvaluateListActivity.this, iv_more);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左上角返回键
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            // sendKeyDownUpSync cannot be called on the main thread, hence the new
                            // thread. The injected back key then goes through the activity's
                            // normal back handling, and any failure is only printed.
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = {"商品", "服务"};

        public TabPagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
        }

        @Override
        public int getItemPosition(Object object) {
            // -1 equals PagerAdapter.POSITION_UNCHANGED and is returned for every page.
            return -1;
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
            // The width is the measured text width plus 8dp of padding; at density 2.0, a text
            // 40px wide gets 40 + 16 = 56px.
            textView.setWidth((int) (1.0f * measureTextWidth(textView)) + dp2px(8, EvaluateListActivity.this));
            return convertView;
        }

        /**
         * Adds bounds.left to the width from Paint.getTextBounds, so a nonzero start offset is
         * counted too; a null view gives 0.
         */
        private int measureTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            textView.getPaint().getTextBounds(text, 0, text.length(), bounds);
//            bounds.left是绘制起始位置的偏移量，一般为0
            return bounds.left + bounds.width();//获取字符串的长度
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            EvaluateFragment EvaluateFragment = null;
            // Page 0 returns the goods fragment and page 1 the service fragment; any other
            // position returns null.
            switch (position) {
                case 0:
                    EvaluateFragment = goodsFragment;
                    break;
                case 1:
                    EvaluateFragment = serviceFragment;
                    break;
            }

            return EvaluateFragment;
        }
    }

    /**
     * Rounds dp to the nearest pixel by adding 0.5 before truncating: at density 1.33, 50dp gives
     * 66.5 + 0.5 = 67 instead of 66.
     */
    public int dp2px(int dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. The indicator's
     * current index picks which fragment reloads, and the other tab is left as it was.
     */
    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        if ("evaluationlistchange".equals(eventMessage.message)) {
            int itemIndex = scrollIndicatorView.getCurrentItem();
            if (itemIndex == 0) {
                goodsFragment.refreshData();
            } else if (itemIndex == 1) {
                serviceFragment.refreshData();
            }
        }
    }
}
