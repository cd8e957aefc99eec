/*
 * Shows flash-sale promotion sessions as up to five tabs over a ViewPager, with one list fragment
 * per session. The presenter is asked for the session list in reloadData; onSeckillListLoaded then
 * labels and reveals the tabs through setupIndicators, builds one SecondKillListFragment per
 * session, installs a fresh adapter and page listener, and restores the previously selected page.
 * The fragments list and selectedIndex are shared between reloadData and onSeckillListLoaded, so a
 * reload must clear the list before the new result arrives. updateIndicatorTab keeps the tab
 * highlight in step with the pager from both tab clicks and swipes. onDestroy stops the timer of
 * each fragment still in the list.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aop.click.AopClick;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Presenter.ShopPage.SecondKillPresenter2;
import com.jallanex.MengTai.Views.ShopPage.SecondKillView2;
import com.jallanex.MengTai.Model.ShopPage.SecKillPromotiomModel;
import com.jallanex.MengTai.Model.ShopPage.SeckillListResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Fragment.SecondKillListFragment;
import com.jallanex.MengTai.Utils.StatusBarUtils;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.Utils.TimeUtils;

import java.util.ArrayList;

/**
 * Acts as the SecondKillView2 for SecondKillPresenter2: the presenter comes from createPresenter,
 * and loaded results come back through onSeckillListLoaded. The five tab rows, their state labels
 * and their time labels are separate bound views, so each per-tab step below is written out once
 * for each of positions 0 to 4.
 */
public class SecondKillActivity extends BaseActivity implements SecondKillView2 {
    @BindView(R.id.second_kill_title)
    TitleBar mTitleBar;
    @BindView(R.id.vp_second_kill)
    ViewPager vpSecondKill;
    @BindView(R.id.ll_indicator_top_1)
    LinearLayout llIndicatorTop1;
    @BindView(R.id.ll_indicator_top_2)
    LinearLayout llIndicatorTop2;
    @BindView(R.id.ll_indicator_top_3)
    LinearLayout llIndicatorTop3;
    @BindView(R.id.ll_indicator_top_4)
    LinearLayout llIndicatorTop4;
    @BindView(R.id.ll_indicator_top_5)
    LinearLayout llIndicatorTop5;
    @BindView(R.id.tv_indicator_top_state_1)
    TextView tvIndicatorTopState1;
    @BindView(R.id.tv_indicator_top_state_2)
    TextView tvIndicatorTopState2;
    @BindView(R.id.tv_indicator_top_state_3)
    TextView tvIndicatorTopState3;
    @BindView(R.id.tv_indicator_top_state_4)
    TextView tvIndicatorTopState4;
    @BindView(R.id.tv_indicator_top_state_5)
    TextView tvIndicatorTopState5;
    @BindView(R.id.tv_indicator_top_time_1)
    TextView tvIndicatorTopTime1;
    @BindView(R.id.tv_indicator_top_time_2)
    TextView tvIndicatorTopTime2;
    @BindView(R.id.tv_indicator_top_time_3)
    TextView tvIndicatorTopTime3;
    @BindView(R.id.tv_indicator_top_time_4)
    TextView tvIndicatorTopTime4;
    @BindView(R.id.tv_indicator_top_time_5)
    TextView tvIndicatorTopTime5;

    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Pager position to restore after a reload, saved in reloadData and reset to 0 in
     * onSeckillListLoaded when the new list is too short to hold it.
     */
    private int selectedIndex;

    /**
     * Fragments built from the latest response, in tab order; at most five are built per response.
     * The adapter gets its own copy, and onDestroy walks this list to stop each fragment's timer.
     */
    private ArrayList<SecondKillListFragment> fragments = new ArrayList<>();

    /**
     * Current page listener, kept so the next load can remove it before adding its replacement and
     * only one listener stays registered.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected buildPresenter, so a subclass can supply a different
        // SecondKillPresenter2 without overriding createPresenter.
        return buildPresenter();
    }

    /**
     * Convenience launcher that starts this activity with an intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SecondKillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is configured first, and the decor flags below are applied after it.
        StatusBarUtils.setStatusBar(this, true);
        //布局延伸到状态栏下方，并使用深色状态栏图标
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Factory hook behind createPresenter; it returns a new SecondKillPresenter2 on each call.
     */
    protected SecondKillPresenter2 buildPresenter() {
        return new SecondKillPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    public void reloadData() {
        // Remembers the visible page so the rebuilt pager can return to it; onSeckillListLoaded
        // clamps it if the new list is shorter.
        selectedIndex = vpSecondKill.getCurrentItem();
        // onSeckillListLoaded appends to this list, so it is emptied here to keep a second load
        // from doubling the pages.
        fragments.clear();
        ((SecondKillPresenter2) getPresenter()).getSeckillList();
    }

    @Override
    public void initTitleBar() {
        // Sets the title text to white at 19f, which matches the white text used for unselected
        // tab labels.
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleSize(19f);
    }

    /**
     * Highlights one tab and resets the other four: the chosen state label turns CS_FFF080, the
     * chosen time label turns CS_FF292F and gets the bg_second_kill_time background, and every
     * other label becomes white with no background. For example, position 2 styles
     * tvIndicatorTopState3 and tvIndicatorTopTime3. Any position outside 0 to 4 hits the default
     * case and leaves all tabs as they were.
     */
    private void updateIndicatorTab(int position) {
        switch (position) {
            case 0:
                tvIndicatorTopState1.setTextColor(getResources().getColor(R.color.CS_FFF080));
                tvIndicatorTopState2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setTextColor(getResources().getColor(R.color.CS_FF292F));
                tvIndicatorTopTime2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setBackground(getResources().getDrawable(R.drawable.bg_second_kill_time));
                tvIndicatorTopTime2.setBackground(null);
                tvIndicatorTopTime3.setBackground(null);
                tvIndicatorTopTime4.setBackground(null);
                tvIndicatorTopTime5.setBackground(null);
                break;
            case 1:
                tvIndicatorTopState2.setTextColor(getResources().getColor(R.color.CS_FFF080));
                tvIndicatorTopState1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime2.setTextColor(getResources().getColor(R.color.CS_FF292F));
                tvIndicatorTopTime1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setBackground(null);
                tvIndicatorTopTime2.setBackground(getResources().getDrawable(R.drawable.bg_second_kill_time));
                tvIndicatorTopTime3.setBackground(null);
                tvIndicatorTopTime4.setBackground(null);
                tvIndicatorTopTime5.setBackground(null);
                break;
            case 2:
                tvIndicatorTopState3.setTextColor(getResources().getColor(R.color.CS_FFF080));
                tvIndicatorTopState2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime3.setTextColor(getResources().getColor(R.color.CS_FF292F));
                tvIndicatorTopTime2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setBackground(null);
                tvIndicatorTopTime2.setBackground(null);
                tvIndicatorTopTime3.setBackground(getResources().getDrawable(R.drawable.bg_second_kill_time));
                tvIndicatorTopTime4.setBackground(null);
                tvIndicatorTopTime5.setBackground(null);
                break;
            case 3:
                tvIndicatorTopState4.setTextColor(getResources().getColor(R.color.CS_FFF080));
                tvIndicatorTopState2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime4.setTextColor(getResources().getColor(R.color.CS_FF292F));
                tvIndicatorTopTime2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime5.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setBackground(null);
                tvIndicatorTopTime2.setBackground(null);
                tvIndicatorTopTime3.setBackground(null);
                tvIndicatorTopTime4.setBackground(getResources().getDrawable(R.drawable.bg_second_kill_time));
                tvIndicatorTopTime5.setBackground(null);
                break;
            case 4:
                tvIndicatorTopState5.setTextColor(getResources().getColor(R.color.CS_FFF080));
                tvIndicatorTopState2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopState1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime5.setTextColor(getResources().getColor(R.color.CS_FF292F));
                tvIndicatorTopTime2.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime3.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime4.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setTextColor(getResources().getColor(R.color.white));
                tvIndicatorTopTime1.setBackground(null);
                tvIndicatorTopTime2.setBackground(null);
                tvIndicatorTopTime3.setBackground(null);
                tvIndicatorTopTime4.setBackground(null);
                tvIndicatorTopTime5.setBackground(getResources().getDrawable(R.drawable.bg_second_kill_time));
                break;
            // No tab exists beyond the fifth, so an out-of-range position changes nothing.
            default:
                break;
        }
    }

    @Override
    public void bindIndicatorClicks() {
        // 点击方法带 AopClick 注解，由切面织入后执行
        llIndicatorTop1.setOnClickListener(new View.OnClickListener() {
            @Override
            @AopClick
            public void onClick(View v) {
                // The highlight is updated before the page is switched, so the tab reacts even
                // when the tapped page is already current and the pager reports no new selection.
                updateIndicatorTab(0);
                // When the page does change, the page listener calls updateIndicatorTab again with
                // the same index, which leaves the same result.
                vpSecondKill.setCurrentItem(0);
            }
        });
        llIndicatorTop2.setOnClickListener(new View.OnClickListener() {
            @Override
            @AopClick
            public void onClick(View v) {
                updateIndicatorTab(1);
                vpSecondKill.setCurrentItem(1);
            }
        });
        llIndicatorTop3.setOnClickListener(new View.OnClickListener() {
            @Override
            @AopClick
            public void onClick(View v) {
                updateIndicatorTab(2);
                vpSecondKill.setCurrentItem(2);
            }
        });
        llIndicatorTop4.setOnClickListener(new View.OnClickListener() {
            @Override
            @AopClick
            public void onClick(View v) {
                updateIndicatorTab(3);
                vpSecondKill.setCurrentItem(3);
            }
        });
        llIndicatorTop5.setOnClickListener(new View.OnClickListener() {
            @Override
            @AopClick
            public void onClick(View v) {
                updateIndicatorTab(4);
                vpSecondKill.setCurrentItem(4);
            }
        });
    }

    @Override
    public void onSeckillListLoaded(SeckillListResponse response) {
        // A null array skips both the tab setup and the fragment building; if fragments is then
        // empty, the block at the end hides the tabs and shows the empty view.
        SecKillPromotiomModel[] secKillPromotiomList = response.getSecKillPromotiomList();
        if (secKillPromotiomList != null) {
            // Tab labels and visibility are set from the whole array, but setupIndicators only
            // uses its first five entries.
            setupIndicators(secKillPromotiomList);
            // With more than five sessions only indices 0 to 4 get a fragment, matching the five
            // tabs; five or fewer take the loop below, which covers every entry.
            if (secKillPromotiomList.length > 5) {
                for (int i = 0; i < 5; i++) {
                    // A session counts as running when TimeUtils.isAfter reports now after begin
                    // and end after now; its fragment gets type "1" and getTimeDiff(end, now), the
                    // same code getPromotionStatus gives for this case.
                    if (TimeUtils.isAfter(secKillPromotiomList[i].getNowTime(), secKillPromotiomList[i].getBeginTime()) && TimeUtils.isAfter(secKillPromotiomList[i].getEndTime(), secKillPromotiomList[i].getNowTime())) {
                        SecondKillListFragment fragment = SecondKillListFragment.newInstance("1", secKillPromotiomList[i].getUuid(), TimeUtils.getTimeDiff(secKillPromotiomList[i].getEndTime(), secKillPromotiomList[i].getNowTime()));
                        fragments.add(fragment);
                    } else if (TimeUtils.isAfter(secKillPromotiomList[i].getBeginTime(), secKillPromotiomList[i].getNowTime())) {
                        SecondKillListFragment fragment = SecondKillListFragment.newInstance("2", secKillPromotiomList[i].getUuid(), TimeUtils.getTimeDiff(secKillPromotiomList[i].getBeginTime(), secKillPromotiomList[i].getNowTime()));
                        fragments.add(fragment);
                    } else {
                        SecondKillListFragment fragment = SecondKillListFragment.newInstance("0", secKillPromotiomList[i].getUuid(), TimeUtils.getTimeDiff(secKillPromotiomList[i].getNowTime(), secKillPromotiomList[i].getNowTime()));
                        fragments.add(fragment);
                    }
                }
            } else {
                // Same three-way choice as the branch above, applied to each element of an array
                // of at most five; an empty array adds nothing.
                for (int i = 0; i < secKillPromotiomList.length; i++) {
                    if (TimeUtils.isAfter(secKillPromotiomList[i].getNowTime(), secKillPromotiomList[i].getBeginTime()) && TimeUtils.isAfter(secKillPromotiomList[i].getEndTime(), secKillPromotiomList[i].getNowTime())) {
                        SecondKillListFragment fragment = SecondKillListFragment.newInstance("1", secKillPromotiomList[i].getUuid(), TimeUtils.getTimeDiff(secKillPromotiomList[i].getEndTime(), secKillPromotiomList[i].getNowTime()));
                        fragments.add(fragment);
                    } else if (TimeUtils.isAfter(secKillPromotiomList[i].getBeginTime(), secKillPromotiomList[i].getNowTime())) {
                        SecondKillListFragment fragment = SecondKillListFragment.newInstance("2", secKillPromotiomList[i].getUuid(), TimeUtils.getTimeDiff(secKillPromotiomList[i].getBeginTime(), secKillPromotiomList[i].getNowTime()));
                        fragments.add(fragment);
                    } else {
                        SecondKillListFragment fragment = SecondKillListFragment.newInstance("0", secKillPromotiomList[i].getUuid(), TimeUtils.getTimeDiff(secKillPromotiomList[i].getNowTime(), secKillPromotiomList[i].getNowTime()));
                        fragments.add(fragment);
                    }
                }
            }
        }
        // A new adapter is created on every load, and it copies the fragments list at
        // construction, so later edits to the list do not reach this adapter.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vpSecondKill.setAdapter(adapter);
        // Keeps all other pages alive: with five fragments the limit is 4, so no page is destroyed
        // while swiping between tabs.
        vpSecondKill.setOffscreenPageLimit(fragments.size() - 1);
        // Drops the listener from the previous load before registering the new one; without this,
        // each reload would add another listener.
        vpSecondKill.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab row only through this callback, so it keeps the highlight
                // on the selected page.
                updateIndicatorTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        vpSecondKill.addOnPageChangeListener(pageChangeListener);
        // Example: a user on the fourth tab (index 3) reloads and only two sessions come back; 3 >
        // 1, so the pager falls back to index 0.
        if (selectedIndex > fragments.size() - 1) {
            selectedIndex = 0;
        }
        vpSecondKill.setCurrentItem(selectedIndex);
        // Applied directly as well, because the listener only hears a selection when the page
        // actually changes.
        updateIndicatorTab(selectedIndex);

        // With no pages at all, the empty-state layout replaces the pager and all five tabs.
        // setupIndicators would already have hidden the tabs for an empty array; this also covers
        // a null array.
        if (fragments.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
            vpSecondKill.setVisibility(View.GONE);
            llIndicatorTop1.setVisibility(View.GONE);
            llIndicatorTop2.setVisibility(View.GONE);
            llIndicatorTop3.setVisibility(View.GONE);
            llIndicatorTop4.setVisibility(View.GONE);
            llIndicatorTop5.setVisibility(View.GONE);
        }
    }

    /**
     * Fills and shows as many tabs as there are sessions, up to five. Each of the first five
     * entries gets a state label from getPromotionStatus, and each visible tab gets its session's
     * begin time as hours:minutes through formatTime. Entries from index 5 onward match no case
     * and are ignored.
     */
    private void setupIndicators(SecKillPromotiomModel[] list) {
        for (int i = 0; i < list.length; i++) {
            switch (i) {
                case 0:
                    // Status "0", "1" and "2" map to the ended, on-sale and starting-soon texts.
                    // Any other code, such as the "4" that getPromotionStatus can return, matches
                    // no case, so the label keeps whatever text it had.
                    switch (getPromotionStatus(list[i])) {
                        case "0":
                            tvIndicatorTopState1.setText("已结束");
                            break;
                        case "1":
                            tvIndicatorTopState1.setText("抢购中");
                            break;
                        case "2":
                            tvIndicatorTopState1.setText("即将开始");
                            break;
                    }
                    break;
                case 1:
                    switch (getPromotionStatus(list[i])) {
                        case "0":
                            tvIndicatorTopState2.setText("已结束");
                            break;
                        case "1":
                            tvIndicatorTopState2.setText("抢购中");
                            break;
                        case "2":
                            tvIndicatorTopState2.setText("即将开始");
                            break;
                    }
                    break;
                case 2:
                    switch (getPromotionStatus(list[i])) {
                        case "0":
                            tvIndicatorTopState3.setText("已结束");
                            break;
                        case "1":
                            tvIndicatorTopState3.setText("抢购中");
                            break;
                        case "2":
                            tvIndicatorTopState3.setText("即将开始");
                            break;
                    }
                    break;
                case 3:
                    switch (getPromotionStatus(list[i])) {
                        case "0":
                            tvIndicatorTopState4.setText("已结束");
                            break;
                        case "1":
                            tvIndicatorTopState4.setText("抢购中");
                            break;
                        case "2":
                            tvIndicatorTopState4.setText("即将开始");
                            break;
                    }
                    break;
                case 4:
                    switch (getPromotionStatus(list[i])) {
                        case "0":
                            tvIndicatorTopState5.setText("已结束");
                            break;
                        case "1":
                            tvIndicatorTopState5.setText("抢购中");
                            break;
                        case "2":
                            tvIndicatorTopState5.setText("即将开始");
                            break;
                    }
                    break;
            }
        }

        // Five or more sessions show all five tabs, with times from indices 0 to 4. Shorter arrays
        // take the switch below, which shows exactly that many tabs in order and hides the rest.
        if (list.length > 4) {
            llIndicatorTop1.setVisibility(View.VISIBLE);
            llIndicatorTop2.setVisibility(View.VISIBLE);
            llIndicatorTop3.setVisibility(View.VISIBLE);
            llIndicatorTop4.setVisibility(View.VISIBLE);
            llIndicatorTop5.setVisibility(View.VISIBLE);
            tvIndicatorTopTime1.setText(formatTime(list[0].getBeginTime()));
            tvIndicatorTopTime2.setText(formatTime(list[1].getBeginTime()));
            tvIndicatorTopTime3.setText(formatTime(list[2].getBeginTime()));
            tvIndicatorTopTime4.setText(formatTime(list[3].getBeginTime()));
            tvIndicatorTopTime5.setText(formatTime(list[4].getBeginTime()));
        } else {
            switch (list.length) {
                // An empty array hides every tab and sets no time text.
                case 0:
                    llIndicatorTop1.setVisibility(View.GONE);
                    llIndicatorTop2.setVisibility(View.GONE);
                    llIndicatorTop3.setVisibility(View.GONE);
                    llIndicatorTop4.setVisibility(View.GONE);
                    llIndicatorTop5.setVisibility(View.GONE);
                    break;
                // For one to four sessions, the tab rows are shown from the left and each shown
                // tab's time is set; hidden tabs keep any old text.
                case 1:
                    llIndicatorTop1.setVisibility(View.VISIBLE);
                    llIndicatorTop2.setVisibility(View.GONE);
                    llIndicatorTop3.setVisibility(View.GONE);
                    llIndicatorTop4.setVisibility(View.GONE);
                    llIndicatorTop5.setVisibility(View.GONE);
                    tvIndicatorTopTime1.setText(formatTime(list[0].getBeginTime()));
                    break;
                case 2:
                    llIndicatorTop1.setVisibility(View.VISIBLE);
                    llIndicatorTop2.setVisibility(View.VISIBLE);
                    llIndicatorTop3.setVisibility(View.GONE);
                    llIndicatorTop4.setVisibility(View.GONE);
                    llIndicatorTop5.setVisibility(View.GONE);
                    tvIndicatorTopTime1.setText(formatTime(list[0].getBeginTime()));
                    tvIndicatorTopTime2.setText(formatTime(list[1].getBeginTime()));
                    break;
                case 3:
                    llIndicatorTop1.setVisibility(View.VISIBLE);
                    llIndicatorTop2.setVisibility(View.VISIBLE);
                    llIndicatorTop3.setVisibility(View.VISIBLE);
                    llIndicatorTop4.setVisibility(View.GONE);
                    llIndicatorTop5.setVisibility(View.GONE);
                    tvIndicatorTopTime1.setText(formatTime(list[0].getBeginTime()));
                    tvIndicatorTopTime2.setText(formatTime(list[1].getBeginTime()));
                    tvIndicatorTopTime3.setText(formatTime(list[2].getBeginTime()));
                    break;
                case 4:
                    llIndicatorTop1.setVisibility(View.VISIBLE);
                    llIndicatorTop2.setVisibility(View.VISIBLE);
                    llIndicatorTop3.setVisibility(View.VISIBLE);
                    llIndicatorTop4.setVisibility(View.VISIBLE);
                    llIndicatorTop5.setVisibility(View.GONE);
                    tvIndicatorTopTime1.setText(formatTime(list[0].getBeginTime()));
                    tvIndicatorTopTime2.setText(formatTime(list[1].getBeginTime()));
                    tvIndicatorTopTime3.setText(formatTime(list[2].getBeginTime()));
                    tvIndicatorTopTime4.setText(formatTime(list[3].getBeginTime()));
                    break;
            }
        }
    }

    /**
     * Works out a status code string from the three times in the model, using TimeUtils.isAfter.
     * "1" means now is after begin and end is after now; "2" means begin is after now; "0" means
     * now is after end; "4" covers any case none of these tests catch. The checks run in that
     * order, so the first match decides.
     */
    private String getPromotionStatus(SecKillPromotiomModel model) {
        int status = 0;
        if (TimeUtils.isAfter(model.getNowTime(), model.getBeginTime()) && TimeUtils.isAfter(model.getEndTime(), model.getNowTime())) {
            status = 1;
        } else if (TimeUtils.isAfter(model.getBeginTime(), model.getNowTime())) {
            status = 2;
        } else if (TimeUtils.isAfter(model.getNowTime(), model.getEndTime())) {
            status = 0;
        } else {
            // setupIndicators has no case for "4", so a session in this state leaves its tab's
            // state label unchanged.
            status = 4;
        }
        // Converted to a string because setupIndicators switches on string codes.
        return status + "";
    }

    /**
     * Returns the hour and minute fields of a date-time string: the text after the first space is
     * split on colons, and its first two parts are joined with ":". For example "<date> 10:30:00"
     * gives "10:30". The input must contain a space followed by text with at least one colon, or
     * the array indexing throws ArrayIndexOutOfBoundsException; a null time throws
     * NullPointerException.
     */
    private String formatTime(String time) {
        String formatTime = "";
        formatTime += time.split(" ")[1].split(":")[0];
        formatTime += ":";
        formatTime += time.split(" ")[1].split(":")[1];
        return formatTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Goes through the fragments from the latest load; fragments cleared by a reload whose
        // result never arrived are not in the list.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).stopTimer();
        }
    }

    @Override
    public Context getContext() {
        // The activity is its own context for the presenter.
        return this;
    }

    /**
     * Left empty, so presenter messages, loading state and network errors produce no UI in this
     * screen.
     */
    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Serves the copied fragment list to the pager; getItem returns the ready-made instances
     * rather than creating new ones.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fragmentManager;
        /**
         * Separate from the outer fragments field, which shares the name; the constructor fills it
         * with a copy of the list passed in.
         */
        private ArrayList<SecondKillListFragment> fragments = new ArrayList<SecondKillListFragment>();// 数据源

        private FragmentAdapter(FragmentManager fm, ArrayList<SecondKillListFragment> list) {
            super(fm);
            this.fragmentManager = fm;
            // Clearing the new field before addAll leaves it holding exactly the entries of list,
            // in order.
            fragments.clear();
            fragments.addAll(list);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The field is initialised at declaration and never reassigned, so the null check has
            // no effect in practice; the count equals the size of the copied list.
            return fragments == null ? 0 : fragments.size();
        }

        /**
         * Swaps in a new list and calls notifyDataSetChanged, which together with POSITION_NONE
         * below makes the pager rebuild every page.
         */
        private void replaceFragments(ArrayList<SecondKillListFragment> list) {
            fragments.clear();
            fragments.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting POSITION_NONE for every object tells the pager that no existing page keeps
            // its position, so on a data-set change each page is removed and fetched again from
            // getItem.
            return POSITION_NONE;
        }
    }
}
