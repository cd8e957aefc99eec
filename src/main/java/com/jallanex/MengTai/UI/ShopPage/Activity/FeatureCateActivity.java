/*
 * Shows a scrolling tab bar above a ViewPager, with one tab and one FeatureCateListFragment for
 * each channel entry in the presenter's response. start() puts a name into the intent. initView
 * asks the presenter to load the channels. showChannels takes the response, fills adList and
 * fragments, styles the tab bar, attaches the adapter, then selects the first tab whose actionType
 * contains the name. The inner adapter reads adList and fragments directly, so both must be filled
 * before the adapter is set, and they must stay the same length.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.jallanex.MengTai.Contract.ShopPage.FeatureCateView;
import com.jallanex.MengTai.Model.ShopPage.ChannelNavModel;
import com.jallanex.MengTai.Model.ShopPage.ChannelNavResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Fragment.FeatureCateListFragment;
import com.jallanex.MengTai.presenter.ShopPage.FeatureCatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色分类界面
 */

public class FeatureCateActivity extends BaseActivity implements FeatureCateView {

    @BindView(R.id.siv_feature_cate)
    ScrollIndicatorView siv_feature_cate;
    @BindView(R.id.vp_feature_cate)
    ViewPager vp_feature_cate;
    /**
     * Created only in showChannels. selectTab uses it only after adList has been set in that same
     * method.
     */
    private IndicatorViewPager tabIndicator;

    /**
     * Holds one fragment per channel, in adList order, so the adapter can return
     * fragments.get(position) for the tab at that position.
     */
    private List<FeatureCateListFragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private String currentName;
    /**
     * Channel entries from the last response. They give the tab count and labels, and selectTab
     * matches against them. Null until showChannels runs.
     */
    private ChannelNavModel[] adList;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feature_cate;
    }
    /**
     * The name goes under the "currentName" key, which loadData and showChannels read back.
     */
    public static void start(Context context, String currentName){
        Intent intent = new Intent(context,FeatureCateActivity.class);
        intent.putExtra("currentName",currentName);
        context.startActivity(intent);
    }
    protected FeatureCatePresenter newPresenter() {
        return new FeatureCatePresenter();
    }
    @Override
    public void initView() {
        ((FeatureCatePresenter) getPresenter()).loadChannelNav();
    }

    @Override
    public void loadData() {
        currentName = getIntent().getStringExtra("currentName");
    }

    /**
     * 选中 actionType 包含 title 的标签
     * */
    public void selectTab(String title) {
        if (adList == null) {
            return;
        }
        for (int i = 0;i<adList.length;i++){
            if (adList[i].getActionType().contains(title)){
                // The second argument animates the switch to the matched tab.
                tabIndicator.setCurrentItem(i, true);
                break;
            }
        }
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showChannels(ChannelNavResponse response) {
        // Reads the name again from the intent, so this method does not depend on loadData having
        // run first.
        currentName = getIntent().getStringExtra("currentName");
        adList = response.getAdList();
        // A null or empty list adds no fragments. getCount then returns 0 and the pager shows no
        // pages.
        if (adList != null && adList.length > 0){
            for (int i = 0; i < adList.length;i++){
                ChannelNavModel channelNavModel = adList[i];
                FeatureCateListFragment fragment = FeatureCateListFragment.newInstance(channelNavModel.getNavName(), channelNavModel.getNavNo());
                fragments.add(fragment);
            }
        }
        ColorBar scrollBar = new ColorBar(this, getResources().getColor(R.color.scroll_color_bar), 4);
        // The bar width is 58dp converted with this device's density. The height of 3 is passed
        // without conversion.
        scrollBar.setWidth(dpToPx(58,this));
        scrollBar.setHeight(3);
        siv_feature_cate.setScrollBar(scrollBar);
        // Selected and unselected tabs use the same size, 15, so only the color changes on
        // selection.
        siv_feature_cate.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.scroll_color_bar, R.color.default_gray_3).setSize(15, 15));
        vp_feature_cate.setOffscreenPageLimit(1);
        tabIndicator = new IndicatorViewPager(siv_feature_cate, vp_feature_cate);
        tabIndicator.setPageOffscreenLimit(5);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabIndicator.setAdapter(pagerAdapter);
        // Runs after the adapter is attached, so the index that selectTab finds already exists as
        // a page.
        selectTab(currentName);
    }

    /**
     * 根据dp和context中的density转换成px
     */
    public int dpToPx(int dp, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The page count comes from adList and the pages come from fragments, so the two lists must
     * line up index by index.
     */
    public class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return adList == null ? 0 : adList.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the ViewPager that existing pages keep their positions when the data changes,
            // so pages are not removed and rebuilt.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates only when no view is given for reuse. The cast below expects tab_top's root
            // view to be a TextView.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView text = (TextView) convertView;
            text.setText(adList[position].getNavName());
            // The factor of 1 and the 0dp extra leave the width equal to the measured text width,
            // so each tab is exactly as wide as its label.
            text.setWidth((measureTextWidth(text) * 1)+dpToPx(0,FeatureCateActivity.this));
            return convertView;
        }
        /**
         * Returns the text bounds width plus the left offset. For example, left 2 and right 50
         * give 48 + 2 = 50. A null view gives 0.
         */
        private int measureTextWidth(TextView textView) {
            int width = 0;
            if (textView != null) {
                Rect bounds = new Rect();
                String text = textView.getText().toString();
                Paint paint = textView.getPaint();
                paint.getTextBounds(text, 0, text.length(), bounds);
                width = bounds.width();
                width += bounds.left;
            }
            return width;
        }
    }
}
