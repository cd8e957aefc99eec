/*
 * Tests the My tab against server state seeded before the screens load. openMain grants
 * permissions, builds MainActivity and settles, keeping the controller so that later intents can
 * be handed back with newIntent, as when a started screen returns to the existing main screen.
 * openTab selects the My tab and finds the fragment's view by the fragment's class name. text
 * returns an empty string for a view that is not visible, so a hidden badge compares equal to "".
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.MySettingActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.CartState;
import standin.server.OrderState;

/**
 * The My tab, opened from the main screen's tab bar, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageFragmentTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Kept as a controller rather than an activity, because the tests need newIntent to redeliver
     * intents from the login and settings screens.
     */
    private ActivityController<MainActivity> main;

    private MainActivity openMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ServerStandIn.settle();
        return main.get();
    }

    private View openTab() throws Exception {
        openMain().findViewById(R.id.nav_item_my).performClick();
        ServerStandIn.settle();
        // The tab's fragment is tagged with MyPageFragment's class name, which is how it is looked
        // up here.
        return main.get().getSupportFragmentManager().findFragmentByTag(MyPageFragment.class.getName()).getView();
    }

    private static String text(View tab, int id) {
        TextView view = (TextView) tab.findViewById(id);
        // An invisible badge reads as "" even if it still holds old text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void afterLoginTheTabShowsTheNameAndTheOrderCountsTheServerHolds() throws Exception {
        // Seeds one order before login, which becomes the single unpaid count shown on the badge.
        standIn.server.state().of(OrderState.class).add("cu-1001", "so-02");
        openMain().findViewById(R.id.nav_item_my).performClick();
        // Clicking the My tab while logged out starts the login screen, which is built from that
        // started intent.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        ServerStandIn.settle();
        // The intent login starts goes back to the existing main screen, which then shows the tab
        // with the new session.
        main.newIntent(shadowOf(login).getNextStartedActivity());
        ServerStandIn.settle();
        View tab = main.get().getSupportFragmentManager().findFragmentByTag(MyPageFragment.class.getName()).getView();
        assertTrue(tab.isShown());
        assertEquals("三丰 >", text(tab, R.id.cat_title));
        // Only the unpaid badge is shown; the counts of zero leave the others hidden.
        assertEquals("1", text(tab, R.id.badge_order_unpay));
        assertEquals("", text(tab, R.id.badge_order_unsend));
        assertEquals("", text(tab, R.id.badge_order_unreceived));
        assertEquals("", text(tab, R.id.badge_order_unevaluation));
        assertEquals("", text(tab, R.id.badge_store_order_unused));
        assertEquals("", text(tab, R.id.badge_order_refund));
        assertEquals("¥ 50.00", text(tab, R.id.tv_small_change));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_mine_message_indicator).getVisibility());
    }

    @Test
    public void anOrderStateShortcutOpensTheOrdersOnThatState() throws Exception {
        standIn.logIn("cu-1001");
        openTab().findViewById(R.id.ll_order_unreceived).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, started).setup().get();
        // The unreceived shortcut opens the order screen on pager item 3.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
    }

    @Test
    public void loggingOutAndOpeningTheTabSendsTheUserToLogin() throws Exception {
        standIn.logIn("cu-1001");
        openTab().findViewById(R.id.iv_mine_setting).performClick();
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.tv_setting_logout).performClick();
        ServerStandIn.settle();
        // Logout starts main again; redelivering that intent puts the main screen into the
        // logged-out state before the tab is clicked.
        main.newIntent(shadowOf(setting).getNextStartedActivity());
        main.get().findViewById(R.id.nav_item_my).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), started.getComponent().getClassName());
        // The login intent carries MyPageFragment.TAG under isFromMain, telling the login screen
        // where it came from.
        assertEquals(MyPageFragment.TAG, started.getStringExtra("isFromMain"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOutAndOpensLogin() throws Exception {
        standIn.logIn("cu-1001");
        // A token the server does not know; the tab's requests fail on it, the session is cleared,
        // and login is opened with isFromSetting set.
        SettingsStore.putString("token", "ended");
        openTab();
        assertFalse(SettingsStore.isLoggedIn());
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isFromSetting", false));
    }

    @Test
    public void aGuessYouLikeProductOpensItsDetailOnceAndItsCartIconAddsIt() throws Exception {
        standIn.logIn("cu-1001");
        RecyclerView list = (RecyclerView) openTab().findViewById(R.id.rcv_mine_recommend);
        // Fixes the width at 720 and leaves the height unbounded, then lays out at the measured
        // height, so row 0 has a view holder; without layout the lookup would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        item.performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("sku-0301", started.getStringExtra("uuid"));
        // A second read returning null shows the click started exactly one screen.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // The cart icon inside the row adds the product without opening its detail again.
        item.findViewById(R.id.iv_mine_recommend_cart).performClick();
        ServerStandIn.settle();
        // The cart on the server now holds one line for this customer.
        assertEquals(1, standIn.server.state().of(CartState.class).count("cu-1001"));
    }
}
