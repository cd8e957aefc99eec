/*
 * Shows the user's collected services and stores in two tabs and lets each tab be edited through
 * swipe menus, multi-select, select all and delete. Tab index 0 is the service list and 1 the
 * store list, matching TYPE_SERVICE and TYPE_STORE, so each handler compares getCurrentItem() with
 * those constants to pick the fragment to drive. The toolbar has a browse state, with the edit and
 * more icons shown, and an edit state, with the bottom bar and complete button shown;
 * setBottomBarVisible switches between them. Switching tabs and the back key both return to browse
 * state, and the public updateEditState and setSelectAll let other code adjust the same controls.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import com.jallanex.MengTai.UI.MyPage.Fragment.ServiceCollectionListFragment;
import com.jallanex.MengTai.Utils.PopupwindowCustomized;

/**
 * 我的收藏
 */
public class ServiceCollectionActivity extends BaseActivity {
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
    private IndicatorViewPager indicatorPager;
    private ServiceCollectionListFragment serviceFragment;
    private ServiceCollectionListFragment storeFragment;
    /**
     * These values double as tab indexes and are also passed to
     * ServiceCollectionListFragment.newInstance.
     */
    public static final int TYPE_STORE = 1;
    public static final int TYPE_SERVICE = 0;
    private boolean isEditing = false;
    private TabPagerAdapter pagerAdapter;
    private boolean isSelectAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Only the fragments are built here; the indicator, adapter and listeners are set up in
     * initListener.
     */
    @Override
    public void initView() {
        //预先创建每Fragment
        serviceFragment = ServiceCollectionListFragment.newInstance(TYPE_SERVICE);
        storeFragment = ServiceCollectionListFragment.newInstance(TYPE_STORE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // An index of 1 selects the store tab and 2 the service tab. The default TYPE_SERVICE
            // (0) and any other value change nothing, leaving the first tab. This calls the
            // ViewPager directly, so it relies on the adapter from initListener already being
            // attached.
            int index = intent.getIntExtra("index", TYPE_SERVICE);
            if (index == 1) {
                viewPager.setCurrentItem(1);
            } else if (index == 2) {
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in steps, each consuming the key: first close an open swipe menu in the
        // current tab's list, then leave edit mode if the bottom bar is showing, and only
        // otherwise finish. The top-left back icon injects this same key, so it follows the same
        // steps.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int itemIndex = scrollIndicatorView.getCurrentItem();
            // 返回收起编辑模式
            if (itemIndex == TYPE_SERVICE && serviceFragment.getMenuView() != null && serviceFragment.getMenuView().isOpen()) {
                serviceFragment.getMenuView().close();
            } else if (itemIndex == TYPE_STORE && storeFragment.getMenuView() != null && storeFragment.getMenuView().isOpen()) {
                storeFragment.getMenuView().close();
            } else if (ll_bottom.getVisibility() == View.VISIBLE) {
                // VISIBLE here means browse state: the edit and more icons are shown, the bottom
                // bar and complete button are hidden, and select-all is cleared.
                setBottomBarVisible(View.VISIBLE);
                if (itemIndex == TYPE_SERVICE) {
                    serviceFragment.setEditMode(false);
                    serviceFragment.setBrowseMode(true);
                } else if (itemIndex == TYPE_STORE) {
                    storeFragment.setEditMode(false);
                    storeFragment.setBrowseMode(true);
                }
            } else {
                ServiceCollectionActivity.this.finish();
            }
            // Returning true stops the default back behaviour, since finishing is done explicitly
            // above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {
        //设置顶部指示器
        float unSelectSize = 18;
        // Both sizes are 18, so tabs differ only by colour, red when selected and gray otherwise.
        float selectSize = 18;
        ColorBar slideBar = new ColorBar(this, getResources().getColor(R.color.scroll_color_bar), 10);
        slideBar.setWidth(dp2px(50, this));
        slideBar.setHeight(5);
        scrollIndicatorView.setScrollBar(slideBar);
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.red_color, R.color.default_gray_6).setSize(selectSize, unSelectSize));
        viewPager.setOffscreenPageLimit(1);
        //设置viewpager缓存屏数
        indicatorPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorPager.setPageOffscreenLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        indicatorPager.setAdapter(pagerAdapter);
        // Runs on every tab switch with the new and previous index, always returning the toolbar
        // to browse state first.
        indicatorPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int select, int preSelect) {
                // 切换TAB
                setBottomBarVisible(View.VISIBLE);
                // Both checked and selected are cleared because the select-all click handler
                // tracks its state through isSelected, not isChecked.
                cb_collection_all.setChecked(false);
                cb_collection_all.setSelected(false);
                // Only the tab being left has setEditMode(false) called; setBrowseMode is not
                // called here. The edit icon is then shown only if the newly selected tab has
                // items: moving from services (0) to stores (1) with no saved stores hides it.
                if (preSelect == TYPE_SERVICE) {
                    // 跳出预编辑模式
                    serviceFragment.setEditMode(false);
                    if ((select == TYPE_SERVICE ? serviceFragment : storeFragment).getItemCount() == 0) {
                        iv_collection_edit.setVisibility(View.GONE);
                    } else {
                        iv_collection_edit.setVisibility(View.VISIBLE);
                    }
                } else if (preSelect == TYPE_STORE) {
                    // 跳出编辑模式
                    storeFragment.setEditMode(false);
                    if ((select == TYPE_SERVICE ? serviceFragment : storeFragment).getItemCount() == 0) {
                        iv_collection_edit.setVisibility(View.GONE);
                    } else {
                        iv_collection_edit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // 编辑状态
        iv_collection_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE enters edit state: the edit and more icons are hidden, and the bottom bar
                // and complete button are shown.
                setBottomBarVisible(View.GONE);
                int itemIndex = scrollIndicatorView.getCurrentItem();
                if (itemIndex == TYPE_SERVICE) {
                    serviceFragment.setEditMode(true);
                    serviceFragment.setBrowseMode(false);
                } else if (itemIndex == TYPE_STORE) {
                    storeFragment.setEditMode(true);
                    storeFragment.setBrowseMode(false);
                }
            }
        });
        tv_collection_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the edit click: it restores browse state and puts the current tab's
                // fragment back in browse mode.
                setBottomBarVisible(View.VISIBLE);
                int itemIndex = scrollIndicatorView.getCurrentItem();
                if (itemIndex == TYPE_SERVICE) {
                    serviceFragment.setEditMode(false);
                    serviceFragment.setBrowseMode(true);
                } else if (itemIndex == TYPE_STORE) {
                    storeFragment.setEditMode(false);
                    storeFragment.setBrowseMode(true);
                }
            }
        });
        // 全选按钮
        cb_collection_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag, not the checked flag, holds the select-all state. It is
                // flipped here; then selecting calls selectAll() and unselecting calls
                // setEditMode(true) on the current tab's fragment.
                boolean selected = cb_collection_all.isSelected();
                cb_collection_all.setSelected(!selected);
                int itemIndex = scrollIndicatorView.getCurrentItem();
                if (itemIndex == TYPE_SERVICE) {
                    if (cb_collection_all.isSelected()) {
                        serviceFragment.selectAll();
                    } else {
                        serviceFragment.setEditMode(true);
                    }
                } else if (itemIndex == TYPE_STORE) {
                    if (cb_collection_all.isSelected()) {
                        storeFragment.selectAll();
                    } else {
                        storeFragment.setEditMode(true);
                    }
                }
            }
        });
        tv_collection_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除
                int itemIndex = scrollIndicatorView.getCurrentItem();
                // Only the fragment of the visible tab is asked to delete its selected items.
                if (itemIndex == TYPE_SERVICE) {
                    serviceFragment.deleteSelected();
                } else if (itemIndex == TYPE_STORE) {
                    storeFragment.deleteSelected();
                }
            }
        });

        //右上角按钮
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupwindowCustomized.showPopupWindow(ServiceCollectionActivity.this, iv_more);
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
                            // Synchronous key injection cannot run on the main thread, so it is
                            // sent from a new thread. The key reaches onKeyDown above, so this
                            // icon closes a menu or edit mode before it finishes the activity;
                            // failures are only printed.
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * 设置编辑栏目是否显示
     *
     * @param state VISIBLE or GONE
     */
    private void setBottomBarVisible(int state) {
        // state goes to the edit and more icons and its opposite to the bottom bar and complete
        // button, so after this call the two groups are never shown at once. GONE hides both icons
        // and shows the bar and complete button; VISIBLE does the reverse. Select-all is reset
        // either way.
        int mState;
        if (state == View.VISIBLE) {
            mState = View.GONE;
        } else {
            mState = View.VISIBLE;
        }
        iv_collection_edit.setVisibility(state);
        iv_more.setVisibility(state);
        ll_bottom.setVisibility(mState);
        tv_collection_complete.setVisibility(mState);
        setSelectAll(false);
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = {"服务", "门店"};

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
            // The width is the measured text width plus 8dp of padding; at density 3.0 that adds
            // 24px (8 * 3 + 0.5, truncated).
            textView.setWidth((int) (1.0f * measureTextWidth(textView)) + dp2px(8, ServiceCollectionActivity.this));
            return convertView;
        }

        /**
         * Adds bounds.left to the width from Paint.getTextBounds, so a nonzero start offset is
         * included; a null view gives 0.
         */
        private int measureTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            textView.getPaint().getTextBounds(text, 0, text.length(), bounds);
            //bounds.left是绘制起始位置的偏移量，一般为0
            return bounds.left + bounds.width();//获取字符串的长度
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            ServiceCollectionListFragment mServiceCollectionListFragment = null;
            // Page 0 maps to the service fragment and page 1 to the store fragment, in the same
            // order as the titles; any other position returns null.
            switch (position) {
                case 0:
                    mServiceCollectionListFragment = serviceFragment;
                    break;
                case 1:
                    mServiceCollectionListFragment = storeFragment;
                    break;
            }
            return mServiceCollectionListFragment;
        }
    }

    /**
     * Converts dp to the nearest pixel: at density 1.5, 8dp gives 12 + 0.5 = 12.5, truncated to
     * 12.
     */
    public int dp2px(int dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * The edit icon only changes when type matches the tab on screen, so a call for the hidden tab
     * leaves it alone. With isEdit true, the more icon is shown and the bottom bar and complete
     * button are hidden whatever the type. With false, the icon is shown only while the bottom bar
     * is hidden. Select-all is cleared in both cases.
     */
    public void updateEditState(boolean isEdit, int type) {
        int itemIndex = scrollIndicatorView.getCurrentItem();
        if (isEdit) {
            if (itemIndex == TYPE_SERVICE) {
                if (type == TYPE_SERVICE) {
                    iv_collection_edit.setVisibility(View.GONE);
                }
            } else if (itemIndex == TYPE_STORE) {
                if (type == TYPE_STORE) {
                    iv_collection_edit.setVisibility(View.GONE);
                }
            }
            iv_more.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            tv_collection_complete.setVisibility(View.GONE);
        } else {
            if (ll_bottom.getVisibility() != View.VISIBLE) {
                if (itemIndex == TYPE_SERVICE) {
                    if (type == TYPE_SERVICE) {
                        iv_collection_edit.setVisibility(View.VISIBLE);
                    }
                } else if (itemIndex == TYPE_STORE) {
                    if (type == TYPE_STORE) {
                        iv_collection_edit.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        setSelectAll(false);
    }

    /**
     * Sets both checked and selected, so the select-all click handler, which reads isSelected,
     * starts from the state that is shown.
     */
    public void setSelectAll(boolean isSelectAll) {
        cb_collection_all.setChecked(isSelectAll);
        cb_collection_all.setSelected(isSelectAll);
    }
}
