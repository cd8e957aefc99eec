/*
 * Shows a category tab bar above a ViewPager of FightGroupsListFragment pages. loadData asks the
 * presenter for categories. showCategories receives them, builds a leading page with an empty
 * category id plus one page per category, styles the tab bar and attaches the adapter. Tab and
 * page index i maps to cateModels[i - 1] for i above 0, while index 0 has a fixed label. The
 * adapter reads fragments and cateModels from the activity, so both must be filled before
 * setAdapter.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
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
import com.jallanex.MengTai.Contract.ShopPage.FightGroupsView;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsCateModel;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsCateResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Fragment.FightGroupsListFragment;
import com.jallanex.MengTai.presenter.ShopPage.FightGroupsPresenter;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;

public class FightGroupsActivity extends BaseActivity implements FightGroupsView {


    @BindView(R.id.siv_fight_groups)
    ScrollIndicatorView siv_fight_groups;
    @BindView(R.id.vp_fight_groups)
    ViewPager vp_fight_groups;
    private IndicatorViewPager tabIndicator;

    private String[] tabTitles = {"全部", "每日生鲜", "母婴专场", "美妆个护", "儿童不宜", "完美约会"};
    private TabPagerAdapter pagerAdapter;
    /**
     * Index 0 is the page with an empty category id. Index i above 0 belongs to cateModels[i - 1].
     */
    private ArrayList<FightGroupsListFragment> fragments = new ArrayList<>();
    /**
     * Null until showCategories runs. Every fragment receives the whole array.
     */
    private FightGroupsCateModel[] cateModels;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_groups;
    }

    /**
     * Starts the screen with no extras, because categories come from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FightGroupsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loadData() {
        ((FightGroupsPresenter) getPresenter()).loadCategories();
    }

    @Override
    public void bindListeners() {

    }


    protected FightGroupsPresenter newPresenter() {
        return new FightGroupsPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showCategories(FightGroupsCateResponse response) {
        cateModels = response.getData();

        // Runs length + 1 times to make room for the leading page. With 3 categories it makes 4
        // fragments, with ids "", c0, c1 and c2.
        for (int i = 0; i < cateModels.length + 1; i++) {
            FightGroupsListFragment listFragment;
            if (i == 0) {
                listFragment = FightGroupsListFragment.newInstance("", cateModels);
                fragments.add(listFragment);
            } else {
                listFragment = FightGroupsListFragment.newInstance(cateModels[i - 1].getCategoryUuid(), cateModels);
                fragments.add(listFragment);
            }
        }
        ColorBar slide = new ColorBar(this, getResources().getColor(R.color.navigation_tab_select_color), 2);
        siv_fight_groups.setScrollBar(slide);
        siv_fight_groups.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.navigation_tab_select_color, R.color.default_gray_3));
        // A limit of length + 1 covers every page, so with 4 pages no page is dropped when the
        // user swipes between them.
        vp_fight_groups.setOffscreenPageLimit(cateModels.length + 1);
        tabIndicator = new IndicatorViewPager(siv_fight_groups, vp_fight_groups);
        tabIndicator.setPageOffscreenLimit(cateModels.length + 1);
        // The activity is the context for the adapter's inflater and screen width lookup.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), FightGroupsActivity.this);
        tabIndicator.setAdapter(pagerAdapter);

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * The tab count comes from fragments.size(), so it always equals the number of pages built in
     * showCategories.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private LayoutInflater inflater;
        private int screenWidth;

        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            screenWidth = DensityUtils.getDisplayMetrics(context).widthPixels;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // Position 0 gets a fixed label. Later positions step back by one into cateModels to
            // line up with the leading page.
            if (position == 0) {
                textView.setText("全部");
            } else {
                textView.setText(cateModels[position - 1].getCategoryName());
            }
            // The single-argument setTextSize uses sp units. It is set before measuring, so the
            // width below matches the final text size.
            textView.setTextSize(16);
            // The width is the measured text width plus 25dp, converted to pixels by
            // DensityUtils.dp2px, which leaves room around the label.
            textView.setWidth((measureTextWidth(textView) * 1) + DensityUtils.dp2px(25.0F, FightGroupsActivity.this));
            textView.setBackgroundColor(getResources().getColor(R.color.bg_return_money_number));
            // Wraps in width and fills the container's height. The explicit width above still sets
            // the view's size.
            textView.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        /**
         * Returns the text bounds width plus the left offset. A null view gives 0.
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
