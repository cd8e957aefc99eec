/*
 * Bottom tab bar that keeps five NavigationButtons in step with the fragments shown in a host
 * container. The host calls initialize after the views are bound, passing the context,
 * FragmentManager and container id that every later transaction uses; initialize then clears stray
 * fragments and selects the shop tab. Clicks, selectTabByIndex and initialize all go through
 * setSelectedTab, which puts the cart and my tabs behind a login check, flips selection state,
 * hides the old tab's fragment and shows or lazily creates the new one. currentButton records the
 * active tab, and the listener is told of each change after the switch is committed.
 */
package com.jallanex.MengTai.Nav;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.CategoryPage.Fragment.CategoryPageFragment;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Fragment.MyPageFragment;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.ShopCarPageFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.UI.StorePage.Fragment.StorePageFragment;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Event.EventMessage;
import com.jallanex.SDK.Utils.RectFShape;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NavFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.nav_item_shop)
    NavigationButton nav_item_shop;
    @BindView(R.id.nav_item_category)
    NavigationButton nav_item_category;
    @BindView(R.id.nav_item_store)
    NavigationButton nav_item_store;
    @BindView(R.id.nav_item_take_out_food)
    NavigationButton nav_item_take_out_food;
    @BindView(R.id.nav_item_my)
    NavigationButton nav_item_my;

    private OnTabSelectedListener tabListener;
    /**
     * fragmentManager and containerId come only from initialize and must be set before any tab
     * switch, because both fragment methods dereference the manager.
     */
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * Active tab; it is null until the first successful selection, which tells setSelectedTab
     * there is no old fragment to hide.
     */
    private NavigationButton currentButton;
    /**
     * Context captured in initialize; it is used both to build the login intent and to instantiate
     * tab fragments.
     */
    private Context context2;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    @Override
    protected void setupViews(View containerView) {
        super.setupViews(containerView);

        // The background is a LayerDrawable drawn in array order: a flat #f9f9f9 fill first, then
        // a ShapeDrawable painted in the divider color on top of it.
        ShapeDrawable topBorder = new ShapeDrawable(new RectFShape(new RectF(0, 1, 0, 0)));
        topBorder.getPaint().setColor(getResources().getColor(R.color.list_divider_color));
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{
                new ColorDrawable(Color.parseColor("#f9f9f9")),
                topBorder
        });
        containerView.setBackgroundDrawable(drawable);

        // Each button gets its icon, label and fragment class, and the class name also becomes the
        // button's tag, which switchFragment uses as the fragment tag. This must run before
        // initialize, which selects nav_item_shop and needs its class.
        nav_item_shop.setup(R.drawable.tab_icon_shop, R.string.main_tab_name_shop, ShopPageFragment.class);
        nav_item_category.setup(R.drawable.tab_icon_category, R.string.main_tab_name_category, CategoryPageFragment.class);
        nav_item_store.setup(R.drawable.tab_icon_store, R.string.main_tab_name_store, StorePageFragment.class);
        nav_item_take_out_food.setup(R.drawable.tab_icon_shop_car, R.string.main_tab_name_shop_car, ShopCarPageFragment.class);
        nav_item_my.setup(R.drawable.tab_icon_me, R.string.main_tab_name_me, MyPageFragment.class);
    }

    @Override
    @OnClick({R.id.nav_item_shop, R.id.nav_item_category, R.id.nav_item_store, R.id.nav_item_take_out_food, R.id.nav_item_my})
    public void onClick(View view) {
        // The instanceof guard drops clicks from any view that is not a NavigationButton.
        if (view instanceof NavigationButton) {
            NavigationButton navigationButton = (NavigationButton) view;
            setSelectedTab(navigationButton);
            // The store check does not depend on whether setSelectedTab switched anything, so
            // tapping the store tab while it is already active still posts the EventMessage to the
            // default EventBus.
            if (view.getId() == R.id.nav_item_store) {
                EventBus.getDefault().post(new EventMessage("定位刷新"));
            }
        }
    }

    /**
     * Call this once the button views are bound and set up; hideOtherFragments needs
     * fragmentManager, and the first selection needs context2 and containerId.
     */
    public void initialize(Context context, FragmentManager fragmentManager, int containerId, OnTabSelectedListener listener) {
        this.context2 = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.tabListener = listener;

        // clear fragments other than this one, then show the first tab
        hideOtherFragments();
        // On a first call currentButton is null, so this adds the shop fragment and notifies the
        // listener for the shop tab.
        setSelectedTab(nav_item_shop);
    }

    /**
     * Maps index 0 to shop, 1 to category, 3 to store, 4 to take_out_food and 5 to my; any other
     * value, 2 included, leaves the selection unchanged.
     */
    public void selectTabByIndex(int index) {
        switch (index) {
            case 0:
                setSelectedTab(nav_item_shop);
                break;
            case 1:
                setSelectedTab(nav_item_category);
                break;
            case 3:
                setSelectedTab(nav_item_store);
                break;
            case 4:
                setSelectedTab(nav_item_take_out_food);
                break;
            case 5:
                setSelectedTab(nav_item_my);
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the manager holds no fragments. ft.commitAllowingStateLoss() is reached only if at least one
     * fragment other than this one was passed to ft.remove.
     */
    private void hideOtherFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (ft == null || fragments == null || fragments.size() == 0) {
            return;
        }
        boolean flag = false;
        for (Fragment fragment : fragments) {
            // Buttons start with no fragment reference, so any fragment already in the manager is
            // untracked; removing it keeps switchFragment's first add from stacking over a
            // leftover instance. This fragment itself is skipped so the bar stays attached.
            if (fragment != this) {
                ft.remove(fragment);
                flag = true;
            }
        }
        // commitAllowingStateLoss lets the removal go through even after the host's state has been
        // saved, where a plain commit would throw.
        if (flag)
            ft.commitAllowingStateLoss();
    }

    private void setSelectedTab(NavigationButton navigationButton) {
        // The login guard comes first, so a redirected tap leaves currentButton, selection state
        // and fragments untouched. Example: a logged-out user tapping my while on shop gets the
        // login screen, and shop stays selected.
        if ((navigationButton.getId() == nav_item_my.getId() || navigationButton.getId() == nav_item_take_out_food.getId())
                && redirectIfNotLoggedIn(navigationButton.getId())) {
            return;
        }
        NavigationButton oldbtn = null;
        if (currentButton != null) {
            oldbtn = currentButton;
            // Reselecting the active tab returns here, before any transaction or listener call.
            if (oldbtn == navigationButton) {
                /* 相同Button不处理 */
                return;
            }
            oldbtn.setSelected(false);
        }
        navigationButton.setSelected(true);

        /* 映射切换Fragment */
        switchFragment(oldbtn, navigationButton);
        currentButton = navigationButton;
        // The listener is told last, after the selection and fragment changes are made.
        if (tabListener != null) {
            tabListener.onTabSelected(navigationButton);
        }
    }

    /**
     * 重定向到登录页
     */
    private boolean redirectIfNotLoggedIn(int tabId) {
        boolean redirect = false;
        // Only the login state is checked here, and the caller limits the check to the my and cart
        // tabs. The isFromMain extra tells the login screen which tab sent the user:
        // MyPageFragment.TAG for my and ShopCarPageFragment.className for the cart; any other id
        // gets no extra.
        if (!SettingsStore.isLoggedIn()) {
            redirect = true;
            Intent intent = new Intent(context2, UserLoginActivity.class);
            if (tabId == nav_item_my.getId()) {
                intent.putExtra("isFromMain", MyPageFragment.TAG);
            } else if (tabId == nav_item_take_out_food.getId()) {
                intent.putExtra("isFromMain", ShopCarPageFragment.className);
            }
            startActivity(intent);
        }
        return redirect;
    }

    /**
     * The old fragment is hidden rather than removed, so each tab's fragment and its state persist
     * across switches.
     */
    private void switchFragment(NavigationButton oldBtn, NavigationButton navigationButton) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldBtn != null && oldBtn.getFragment() != null) {
            ft.hide(oldBtn.getFragment());
        }
        // the new tab's fragment is created and added on first use
        if (navigationButton != null) {
            if (navigationButton.getFragment() == null) {
                // First visit: the fragment is built from the button's class with no arguments and
                // added under the button's tag, and the button keeps the instance so later visits
                // only show it.
                Fragment fragment = Fragment.instantiate(context2, navigationButton.getClx().getName(), null);
                ft.add(containerId, fragment, navigationButton.getTag());
                navigationButton.setFragment(fragment);
            } else {
                ft.show(navigationButton.getFragment());
            }
        }
        // This plain commit runs even when only a hide or show was queued; it throws if called
        // after the host's state is saved, unlike the commitAllowingStateLoss used in
        // hideOtherFragments.
        ft.commit();
    }

    /**
     * tab切换回调
     */
    public interface OnTabSelectedListener {
        void onTabSelected(NavigationButton button);
    }

    /**
     * Delegates to the cart button's badge: a count of 0 or less hides it, and a count over 99
     * shows 99+.
     */
    public void setCartBadge(int number) {
        nav_item_take_out_food.setBadgeCount(number);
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
    public void showToast(String message) {

    }
}
