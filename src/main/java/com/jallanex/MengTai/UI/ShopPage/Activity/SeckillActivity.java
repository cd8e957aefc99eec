/*
 * Shows a flash-sale page with up to five time-slot tabs above a ViewPager, one
 * SeckillListFragment per slot. fetchData stores the current page, clears the fragment list and
 * asks the presenter to load. showSeckillList turns each model into a state code ("1", "2" or "0")
 * plus a millisecond span, builds the fragments and a fresh adapter, and restores the stored page.
 * setupIndicators fills the tab labels and visibility, and selectIndicator colours the chosen tab.
 * Tab clicks and page swipes both go through selectIndicator, and onDestroy cancels the countdown
 * in each fragment still held.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.SeckillActivityView;
import com.jallanex.MengTai.Model.ShopPage.SecKillPromotiomModel;
import com.jallanex.MengTai.Model.ShopPage.SeckillListResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Fragment.SeckillListFragment;
import com.jallanex.MengTai.presenter.ShopPage.SeckillPresenter;
import com.jallanex.SDK.Utils.TimeUtils;

import java.util.ArrayList;

/**
 * <p>秒杀活动页面</p>
 */
public class SeckillActivity extends BaseActivity implements SeckillActivityView {

    @BindView(R.id.vp_seckill)
    ViewPager vp_seckill;

    /**
     * First of five tab groups; each has a clickable container, a begin-time label and a state
     * label, and group n maps to page n-1.
     */
    @BindView(R.id.ll_indicator_top_1)
    LinearLayout ll_indicator_top_1;
    @BindView(R.id.tv_indicator_top_time_1)
    TextView tv_indicator_top_time_1;
    @BindView(R.id.tv_indicator_top_state_1)
    TextView tv_indicator_top_state_1;

    @BindView(R.id.ll_indicator_top_2)
    LinearLayout ll_indicator_top_2;
    @BindView(R.id.tv_indicator_top_time_2)
    TextView tv_indicator_top_time_2;
    @BindView(R.id.tv_indicator_top_state_2)
    TextView tv_indicator_top_state_2;

    @BindView(R.id.ll_indicator_top_3)
    LinearLayout ll_indicator_top_3;
    @BindView(R.id.tv_indicator_top_time_3)
    TextView tv_indicator_top_time_3;
    @BindView(R.id.tv_indicator_top_state_3)
    TextView tv_indicator_top_state_3;

    @BindView(R.id.ll_indicator_top_4)
    LinearLayout ll_indicator_top_4;
    @BindView(R.id.tv_indicator_top_time_4)
    TextView tv_indicator_top_time_4;
    @BindView(R.id.tv_indicator_top_state_4)
    TextView tv_indicator_top_state_4;

    @BindView(R.id.ll_indicator_top_5)
    LinearLayout ll_indicator_top_5;
    @BindView(R.id.tv_indicator_top_time_5)
    TextView tv_indicator_top_time_5;
    @BindView(R.id.tv_indicator_top_state_5)
    TextView tv_indicator_top_state_5;

    /**
     * Shown instead of the pager and tabs when a response yields no fragments.
     */
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Page to restore after a reload: saved in fetchData and reset to 0 in showSeckillList when
     * the new list is too short.
     */
    private int currentItem;
    /**
     * Number of tabs made visible by the last setupIndicators call, from 0 to 5.
     */
    private int indicatorCount;
    /**
     * Fragments for the latest response, in model order and capped at five; cleared in fetchData
     * and refilled only by showSeckillList.
     */
    private ArrayList<SeckillListFragment> fragments;

    /**
     * Kept in a field so showSeckillList can remove the previous listener before adding a new one,
     * rather than stacking one per response.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The list is created here so fetchData, showSeckillList and onDestroy can use it before any
     * response arrives.
     */
    public SeckillActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to a separate factory; fetchData casts getPresenter() to SeckillPresenter,
        // which that factory's return type guarantees.
        return createSeckillPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill;
    }

    /**
     * Opens the page with no extras; all content comes from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SeckillActivity.class);
        context.startActivity(intent);
    }

    protected SeckillPresenter createSeckillPresenter() {
        return new SeckillPresenter();
    }

    @Override
    public Context getContext2() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void fetchData() {
        // Saves the page before the list is cleared, so the same tab can be reselected once
        // showSeckillList rebuilds the pages.
        currentItem = vp_seckill.getCurrentItem();
        fragments.clear();
        ((SeckillPresenter) getPresenter()).loadSeckillList();
    }

    @Override
    public void onEmpty() {

    }

    /**
     * Sets all ten labels to grey, then colours only the pair for index i; an index outside 0 to 4
     * leaves every tab grey.
     */
    private void selectIndicator(int i) {
        tv_indicator_top_state_1.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_time_1.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_state_2.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_time_2.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_state_3.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_time_3.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_state_4.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_time_4.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_state_5.setTextColor(getResources().getColor(R.color.grey_color1));
        tv_indicator_top_time_5.setTextColor(getResources().getColor(R.color.grey_color1));
        switch (i) {
            case 0:
                tv_indicator_top_state_1.setTextColor(getResources().getColor(R.color.pub_color));
                tv_indicator_top_time_1.setTextColor(getResources().getColor(R.color.pub_color));
                break;
            case 1:
                tv_indicator_top_state_2.setTextColor(getResources().getColor(R.color.pub_color));
                tv_indicator_top_time_2.setTextColor(getResources().getColor(R.color.pub_color));
                break;
            case 2:
                tv_indicator_top_state_3.setTextColor(getResources().getColor(R.color.pub_color));
                tv_indicator_top_time_3.setTextColor(getResources().getColor(R.color.pub_color));
                break;
            case 3:
                tv_indicator_top_state_4.setTextColor(getResources().getColor(R.color.pub_color));
                tv_indicator_top_time_4.setTextColor(getResources().getColor(R.color.pub_color));
                break;
            case 4:
                tv_indicator_top_state_5.setTextColor(getResources().getColor(R.color.pub_color));
                tv_indicator_top_time_5.setTextColor(getResources().getColor(R.color.pub_color));
                break;
        }
    }

    @Override
    public void bindListeners() {
        // Each tab highlights itself and then moves the pager; onPageSelected highlights again
        // when the page really changes, and calling it here also covers a click on the current
        // tab.
        ll_indicator_top_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndicator(0);
                vp_seckill.setCurrentItem(0);
            }
        });
        ll_indicator_top_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndicator(1);
                vp_seckill.setCurrentItem(1);
            }
        });
        ll_indicator_top_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndicator(2);
                vp_seckill.setCurrentItem(2);
            }
        });
        ll_indicator_top_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndicator(3);
                vp_seckill.setCurrentItem(3);
            }
        });
        ll_indicator_top_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndicator(4);
                vp_seckill.setCurrentItem(4);
            }
        });
    }

    @Override
    public void showSeckillList(SeckillListResponse response) {
        // Fragments are added to whatever the list holds, so they do not duplicate only when
        // fetchData has cleared it first; a null array adds nothing and the page shows the empty
        // view.
        SecKillPromotiomModel[] models = response.getSecKillPromotiomList();
        if (models != null) {
            setupIndicators(models);
            // The two loops differ only in their bound, min(length, 5), matching the five tabs
            // setupIndicators can fill.
            if (models.length > 5) {
                // 大于5个列表，只显示前5个列表
                for (int i = 0; i < 5; i++) {
                    SeckillListFragment fragment = null;
                    // State "1" (running) means begin is not after now and end is after now; the
                    // span passed is end minus now, as computed by millisBetween.
                    if (!TimeUtils.isAfter(models[i].getBeginTime(), models[i].getNowTime()) &&
                            TimeUtils.isAfter(models[i].getEndTime(), models[i].getNowTime())) {
                        fragment = SeckillListFragment.newInstance("1", models[i].getUuid(),
                                TimeUtils.millisBetween(models[i].getEndTime(), models[i].getNowTime()));
                        fragments.add(fragment);
                    } else if (TimeUtils.isAfter(models[i].getBeginTime(), models[i].getNowTime())) {
                        fragment = SeckillListFragment.newInstance("2", models[i].getUuid(),
                                TimeUtils.millisBetween(models[i].getBeginTime(), models[i].getNowTime()));
                        fragments.add(fragment);
                    } else {
                        fragment = SeckillListFragment.newInstance("0", models[i].getUuid(),
                                TimeUtils.millisBetween(models[i].getNowTime(), models[i].getNowTime()));
                        fragments.add(fragment);
                    }
                }
            } else {
                // 小于等于5个列表，正常显示
                for (int i = 0; i < models.length; i++) {
                    SeckillListFragment fragment = null;
                    if (!TimeUtils.isAfter(models[i].getBeginTime(), models[i].getNowTime()) &&
                            TimeUtils.isAfter(models[i].getEndTime(), models[i].getNowTime())) {
                        fragment = SeckillListFragment.newInstance("1", models[i].getUuid(),
                                TimeUtils.millisBetween(models[i].getEndTime(), models[i].getNowTime()));
                        fragments.add(fragment);
                    } else if (TimeUtils.isAfter(models[i].getBeginTime(), models[i].getNowTime())) {
                        fragment = SeckillListFragment.newInstance("2", models[i].getUuid(),
                                TimeUtils.millisBetween(models[i].getBeginTime(), models[i].getNowTime()));
                        fragments.add(fragment);
                    } else {
                        fragment = SeckillListFragment.newInstance("0", models[i].getUuid(),
                                TimeUtils.millisBetween(models[i].getNowTime(), models[i].getNowTime()));
                        fragments.add(fragment);
                    }
                }
            }
        }
        // The adapter takes its own copy of the list, so clearing fragments in a later fetchData
        // does not change the pages until a new adapter is set here.
        SeckillPagerAdapter adapter = new SeckillPagerAdapter(getSupportFragmentManager(), fragments);
        vp_seckill.setAdapter(adapter);
        // Keeps every page attached; for example, five fragments give a limit of 4, so no page is
        // torn down while swiping.
        vp_seckill.setOffscreenPageLimit(fragments.size() - 1);
        // Drops the listener from any earlier response before a new one is made.
        vp_seckill.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vp_seckill.addOnPageChangeListener(pageChangeListener);
        // Clamps the saved page to the new size; for example, saved page 4 with three fragments
        // gives 4 > 2, so page 0 is used, and an empty list gives 0 > -1, which also becomes 0.
        if (currentItem > fragments.size()-1) {
            currentItem = 0;
        }
        vp_seckill.setCurrentItem(currentItem);
        // Called directly because the page change listener may not fire when the pager is already
        // on this index.
        selectIndicator(currentItem);
        // The empty case also hides all five tabs, overriding any visibility setupIndicators set.
        if (fragments.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
            vp_seckill.setVisibility(View.GONE);
            ll_indicator_top_1.setVisibility(View.GONE);
            ll_indicator_top_2.setVisibility(View.GONE);
            ll_indicator_top_3.setVisibility(View.GONE);
            ll_indicator_top_4.setVisibility(View.GONE);
            ll_indicator_top_5.setVisibility(View.GONE);
        } else {
            ll_null.setVisibility(View.GONE);
            vp_seckill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the state label for each of the first five models from getPromotionState and the time
     * label from formatTime of its begin time, then shows as many tab groups as there are models
     * (capped at five) and hides the rest.
     */
    private void setupIndicators(SecKillPromotiomModel[] models) {
        for (int i = 0; i < models.length; i++) {
            // Models at index 5 or above match no case and are skipped; this keeps labels in step
            // with the five tabs.
            switch (i) {
                case 0:
                    // A state of "4" matches no case here, so the label keeps whatever text it had
                    // before.
                    switch (getPromotionState(models[i])) {
                        case "0":
                            tv_indicator_top_state_1.setText("已结束");
                            break;
                        case "1":
                            tv_indicator_top_state_1.setText("抢购中");
                            break;
                        case "2":
                            tv_indicator_top_state_1.setText("即将开始");
                            break;
                    }
                    break;
                case 1:
                    switch (getPromotionState(models[i])) {
                        case "0":
                            tv_indicator_top_state_2.setText("已结束");
                            break;
                        case "1":
                            tv_indicator_top_state_2.setText("抢购中");
                            break;
                        case "2":
                            tv_indicator_top_state_2.setText("即将开始");
                            break;
                    }
                    break;
                case 2:
                    switch (getPromotionState(models[i])) {
                        case "0":
                            tv_indicator_top_state_3.setText("已结束");
                            break;
                        case "1":
                            tv_indicator_top_state_3.setText("抢购中");
                            break;
                        case "2":
                            tv_indicator_top_state_3.setText("即将开始");
                            break;
                    }
                    break;
                case 3:
                    switch (getPromotionState(models[i])) {
                        case "0":
                            tv_indicator_top_state_4.setText("已结束");
                            break;
                        case "1":
                            tv_indicator_top_state_4.setText("抢购中");
                            break;
                        case "2":
                            tv_indicator_top_state_4.setText("即将开始");
                            break;
                    }
                    break;
                case 4:
                    switch (getPromotionState(models[i])) {
                        case "0":
                            tv_indicator_top_state_5.setText("已结束");
                            break;
                        case "1":
                            tv_indicator_top_state_5.setText("抢购中");
                            break;
                        case "2":
                            tv_indicator_top_state_5.setText("即将开始");
                            break;
                    }
                    break;
            }
        }
        // More than four models shows all five tabs, so six or more models still give five tabs.
        if (models.length > 4) {
            ll_indicator_top_1.setVisibility(View.VISIBLE);
            ll_indicator_top_2.setVisibility(View.VISIBLE);
            ll_indicator_top_3.setVisibility(View.VISIBLE);
            ll_indicator_top_4.setVisibility(View.VISIBLE);
            ll_indicator_top_5.setVisibility(View.VISIBLE);
            tv_indicator_top_time_1.setText(formatTime(models[0].getBeginTime()));
            tv_indicator_top_time_2.setText(formatTime(models[1].getBeginTime()));
            tv_indicator_top_time_3.setText(formatTime(models[2].getBeginTime()));
            tv_indicator_top_time_4.setText(formatTime(models[3].getBeginTime()));
            tv_indicator_top_time_5.setText(formatTime(models[4].getBeginTime()));
            indicatorCount = 5;
        } else {
            switch (models.length) {
                case 0:
                    indicatorCount = 0;
                    ll_indicator_top_1.setVisibility(View.GONE);
                    ll_indicator_top_2.setVisibility(View.GONE);
                    ll_indicator_top_3.setVisibility(View.GONE);
                    ll_indicator_top_4.setVisibility(View.GONE);
                    ll_indicator_top_5.setVisibility(View.GONE);
                    break;
                case 1:
                    indicatorCount = 1;
                    ll_indicator_top_1.setVisibility(View.VISIBLE);
                    ll_indicator_top_2.setVisibility(View.GONE);
                    ll_indicator_top_3.setVisibility(View.GONE);
                    ll_indicator_top_4.setVisibility(View.GONE);
                    ll_indicator_top_5.setVisibility(View.GONE);
                    tv_indicator_top_time_1.setText(formatTime(models[0].getBeginTime()));
                    break;
                case 2:
                    indicatorCount = 2;
                    ll_indicator_top_1.setVisibility(View.VISIBLE);
                    ll_indicator_top_2.setVisibility(View.VISIBLE);
                    ll_indicator_top_3.setVisibility(View.GONE);
                    ll_indicator_top_4.setVisibility(View.GONE);
                    ll_indicator_top_5.setVisibility(View.GONE);
                    tv_indicator_top_time_1.setText(formatTime(models[0].getBeginTime()));
                    tv_indicator_top_time_2.setText(formatTime(models[1].getBeginTime()));
                    break;
                case 3:
                    indicatorCount = 3;
                    ll_indicator_top_1.setVisibility(View.VISIBLE);
                    ll_indicator_top_2.setVisibility(View.VISIBLE);
                    ll_indicator_top_3.setVisibility(View.VISIBLE);
                    ll_indicator_top_4.setVisibility(View.GONE);
                    ll_indicator_top_5.setVisibility(View.GONE);
                    tv_indicator_top_time_1.setText(formatTime(models[0].getBeginTime()));
                    tv_indicator_top_time_2.setText(formatTime(models[1].getBeginTime()));
                    tv_indicator_top_time_3.setText(formatTime(models[2].getBeginTime()));
                    break;
                case 4:
                    indicatorCount = 4;
                    ll_indicator_top_1.setVisibility(View.VISIBLE);
                    ll_indicator_top_2.setVisibility(View.VISIBLE);
                    ll_indicator_top_3.setVisibility(View.VISIBLE);
                    ll_indicator_top_4.setVisibility(View.VISIBLE);
                    ll_indicator_top_5.setVisibility(View.GONE);
                    tv_indicator_top_time_1.setText(formatTime(models[0].getBeginTime()));
                    tv_indicator_top_time_2.setText(formatTime(models[1].getBeginTime()));
                    tv_indicator_top_time_3.setText(formatTime(models[2].getBeginTime()));
                    tv_indicator_top_time_4.setText(formatTime(models[3].getBeginTime()));
                    break;
            }

        }
    }

    /**
     * Returns "1" when now is not before begin and end is after now, "2" when begin is after now, and
     * "0" when now is after end. It returns "4" when none of these hold.
     */
    private String getPromotionState(SecKillPromotiomModel secKillPromotiomModel) {
        if (!TimeUtils.isAfter(secKillPromotiomModel.getBeginTime(),secKillPromotiomModel.getNowTime()) &&
                TimeUtils.isAfter(secKillPromotiomModel.getEndTime(),secKillPromotiomModel.getNowTime())) {
            return "1";
        } else if (TimeUtils.isAfter(secKillPromotiomModel.getBeginTime(),secKillPromotiomModel.getNowTime())) {
            return "2";
        }
        else if (TimeUtils.isAfter(secKillPromotiomModel.getNowTime(),secKillPromotiomModel.getEndTime())) {
            return "0";
        }
        return "4";
    }

    /**
     * Keeps only the hour and minute of the part after the first space; for example, a value of
     * "<day> 10:30:00" gives "10:30". The input needs a space and a colon after it, otherwise
     * array indexing throws.
     */
    private String formatTime(String time) {
        return time.split(" ")[1].split(":")[0]+":"+time.split(" ")[1].split(":")[1];
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown only in fragments still in the list; fragments cleared by
        // fetchData are no longer reached here.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).cancelCountDown();
        }
    }


    /**
     * FragmentStatePagerAdapter over a private copy of the fragment list, so later changes to the
     * activity's list do not reach it.
     */
    private class SeckillPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<SeckillListFragment> fragments = new ArrayList<>();
        private FragmentManager fragmentManager;

        /**
         * Copies each element rather than keeping the caller's list; the initial clear acts on a
         * list that was just created.
         */
        public SeckillPagerAdapter(FragmentManager fragmentManager, ArrayList<SeckillListFragment> fragments) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
            this.fragments.clear();
            for(int i = 0; i < fragments.size(); i++){
                this.fragments.add(fragments.get(i));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so pages always match the current list and no stale positions are reused.
            return POSITION_NONE;
        }

        /**
         * Replaces the copied list and notifies the pager, which, because of getItemPosition,
         * rebuilds every page.
         */
        private void updateFragments(ArrayList<SeckillListFragment> fragments) {
            this.fragments.clear();
            for (int i = 0 ; i < fragments.size(); i++) {
                this.fragments.add(fragments.get(i));
            }
            notifyDataSetChanged();
        }
    }
}
