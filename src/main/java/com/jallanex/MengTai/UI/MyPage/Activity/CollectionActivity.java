/*
 * Hosts two CollectionListFragment pages, products at index 0 and shops at index 1, under a
 * scrolling tab indicator, and owns the shared edit bar. Every toolbar action, back press and tab
 * change is forwarded to the page on screen through current(), while the pages call back into
 * setEmptyState and setLoading to report emptiness and select-all state. The empty array caches
 * each page's last report so the edit icon can be set when the user switches tabs. Edit mode is
 * marked by the bottom bar being visible, which onKeyDown and setEmptyState both test.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Fragment.CollectionListFragment;
import com.jallanex.MengTai.Utils.PopupwindowCustomized;

/**
 * 我的收藏: favourite products (tab 0) and favourite shops (tab 1), each a CollectionListFragment,
 * with edit mode, select-all and delete. The "index" extra 2 opens the shops tab.
 */
public class CollectionActivity extends BaseActivity {
    /**
     * These values double as indexes into fragments, empty and the ViewPager pages, so they must
     * stay 0 and 1 in tab order.
     */
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_SHOP = 1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.siv_collection)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.vp_collection)
    ViewPager viewPager;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_collection_complete)
    TextView tv_collection_complete;
    @BindView(R.id.tv_collection_delete)
    TextView tv_collection_delete;
    @BindView(R.id.iv_collection_edit)
    ImageView iv_collection_edit;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.cb_collection_all)
    CheckBox cb_collection_all;

    private CollectionListFragment[] fragments = new CollectionListFragment[2];
    /**
     * Both start false, so the edit icon shows until a page reports that it is empty.
     */
    private boolean[] empty = new boolean[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        fragments[TYPE_PRODUCT] = CollectionListFragment.newInstance(TYPE_PRODUCT);
        fragments[TYPE_SHOP] = CollectionListFragment.newInstance(TYPE_SHOP);
        ColorBar slideBar = new ColorBar(this, getResources().getColor(R.color.scroll_color_bar), 10);
        scrollIndicatorView.setScrollBar(slideBar);
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColorId(this, R.color.red_color, R.color.default_gray_6).setSize(18, 18));
        // With only two pages, a limit of 1 keeps both fragments alive, so the page off screen can
        // still report its empty state.
        viewPager.setOffscreenPageLimit(1);
        IndicatorViewPager indicatorPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Chosen before the tab listener, which expects both lists to be shown already.
        if (getIntent().getIntExtra("index", 1) == 2) {
            // The extra counts tabs from 1 while pages count from 0; the default 1, or any value
            // but 2, leaves the products tab.
            indicatorPager.setCurrentItem(TYPE_SHOP, false);
        }
        indicatorPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int select, int preSelect) {
                // The tab left goes back to browsing; the edit icon follows the new tab's list.
                fragments[preSelect].setEditMode(false);
                // The same pair of calls as leaveEditMode, but on the page being left, since
                // current() already points at the new one.
                fragments[preSelect].setAllChecked(true);
                setEditing(false);
                // Uses the value cached by setEmptyState; for example, switching to shops after
                // that page reported empty hides the icon.
                iv_collection_edit.setVisibility(empty[select] ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupwindowCustomized.showPopupWindow(CollectionActivity.this, iv_more);
            }
        });
        iv_collection_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setEditing also clears the select-all box, then the page enters edit mode with
                // all its rows unchecked.
                setEditing(true);
                current().setEditMode(true);
                current().setAllChecked(false);
            }
        });
        tv_collection_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveEditMode();
            }
        });
        cb_collection_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when this runs. Unchecking calls setEditMode(true)
                // on the page again rather than a separate deselect call.
                if (cb_collection_all.isChecked()) {
                    current().selectAll();
                } else {
                    current().setEditMode(true);
                }
            }
        });
        tv_collection_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current().confirmDeleteSelected();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open dialog first, then edit mode, then the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // getAlertView may return null, so both a null and a hidden dialog fall through to the
            // next step.
            if (current().getAlertView() != null && current().getAlertView().isShowing()) {
                current().getAlertView().dismiss();
            } else if (ll_bottom.getVisibility() == View.VISIBLE) {
                leaveEditMode();
            } else {
                finish();
            }
            // The back key is consumed in every branch, so super only ever sees other keys.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private CollectionListFragment current() {
        // Relies on each page index equalling its fragment's type.
        return fragments[viewPager.getCurrentItem()];
    }

    private void leaveEditMode() {
        setEditing(false);
        current().setEditMode(false);
        current().setAllChecked(true);
    }

    /**
     * Edit mode shows the bottom bar and 完成 in place of the edit and more icons.
     */
    private void setEditing(boolean editing) {
        iv_collection_edit.setVisibility(editing ? View.GONE : View.VISIBLE);
        iv_more.setVisibility(editing ? View.GONE : View.VISIBLE);
        ll_bottom.setVisibility(editing ? View.VISIBLE : View.GONE);
        tv_collection_complete.setVisibility(editing ? View.VISIBLE : View.GONE);
        // setLoading here sets the select-all box, so every switch into or out of edit mode starts
        // it unchecked.
        setLoading(false);
    }

    /**
     * Checks or clears the select-all box, as the list reports whether every row is checked.
     */
    public void setLoading(boolean allChecked) {
        cb_collection_all.setChecked(allChecked);
    }

    /**
     * A list of the given type reports whether it is empty; an empty list on the tab shown offers
     * no edit mode.
     */
    public void setEmptyState(boolean isEmpty, int type) {
        empty[type] = isEmpty;
        // A report from the page off screen is only cached; while editing, the icon stays hidden
        // as setEditing left it.
        if (type == viewPager.getCurrentItem() && ll_bottom.getVisibility() != View.VISIBLE) {
            iv_collection_edit.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = {"商品", "店铺"};

        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The root of tab_top is cast to TextView, so that layout's root must be a
                // TextView.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            ((TextView) convertView).setText(titles[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the instance built in initView rather than a new one, so current() and the
            // pager share the same fragments.
            return fragments[position];
        }
    }
}
