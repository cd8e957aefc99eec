/*
 * Drives MainActivity under Robolectric against ServerStandIn. Each test grants the start-up
 * permissions, saves a current city, launches the activity with a launcher intent and waits with
 * settle for its server calls. It then checks the shown tab, dialogs, preferences, the cart badge
 * or back handling. shownTab finds the single visible fragment other than NavFragment, and find
 * searches the window's views for an exact text. Location fixes come from system properties that
 * @After clears.
 */
package com.jallanex.MengTai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallanex.MengTai.Nav.NavFragment;
import com.jallanex.MengTai.UI.CategoryPage.Fragment.CategoryPageFragment;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Fragment.MyPageFragment;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.ShopCarPageFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.UI.StorePage.Fragment.StorePageFragment;
import com.jallanex.SDK.Event.CartCountEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the tabs, the version check, the switch-city alert, the cart badge and double back.
 * The located city is Beijing (the location stand-in's default) unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private MainActivity main;

    @Before
    public void grantAndSaveCity() {
        // The permissions are granted up front so that no request interrupts start. The saved city
        // equals the default fix, which keeps the switch-city alert away unless a test sets
        // another fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        locationPrefs().edit().putString("current_city", "北京市").commit();
    }

    @After
    public void clearFix() {
        // These are cleared here rather than in the test, so the next test gets the default fix
        // even after a failed assertion.
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.cityCode");
        System.clearProperty("baidu.location.district");
    }

    private void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs the whole start-up lifecycle, and settle then waits for the calls it made, so
        // tests see the screen with its answers applied.
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ServerStandIn.settle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAppOpensOnTheHomeTab() throws Exception {
        start();
        assertEquals(ShopPageFragment.class, shownTab());
        assertTrue(main.findViewById(R.id.nav_item_shop).isSelected());
        assertNull("the same version asks for no update", ShadowAlertDialog.getLatestAlertDialog());
        // The tab bar: a 1px divider-coloured top border over its light fill.
        Bitmap bar = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        Drawable background = ((View) main.findViewById(R.id.nav_item_shop).getParent()).getBackground();
        background.setBounds(0, 0, 100, 20);
        background.draw(new Canvas(bar));
        // Row 0 lies in the 1px border, and row 10, the middle of the 20px bitmap, lies in the
        // fill.
        assertEquals(0xFFE5E5E5, bar.getPixel(50, 0));
        assertEquals(0xFFF9F9F9, bar.getPixel(50, 10));
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        // A logged-in user opens the cart and my tabs directly instead of being sent to the login
        // screen.
        standIn.logIn("cu-1001");
        start();
        assertEquals(CategoryPageFragment.class, tap(R.id.nav_item_category));
        assertEquals(StorePageFragment.class, tap(R.id.nav_item_store));
        assertEquals(ShopCarPageFragment.class, tap(R.id.nav_item_take_out_food));
        assertEquals(MyPageFragment.class, tap(R.id.nav_item_my));
        assertEquals(ShopPageFragment.class, tap(R.id.nav_item_shop));
    }

    @Test
    public void cartAndMyTabsSendALoggedOutUserToLogin() throws Exception {
        start();
        // When logged out, the cart tap leaves the home tab shown and starts UserLoginActivity,
        // whose isFromMain extra names the requested tab.
        assertEquals(ShopPageFragment.class, tap(R.id.nav_item_take_out_food));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(ShopCarPageFragment.className, login.getStringExtra("isFromMain"));

        assertEquals(ShopPageFragment.class, tap(R.id.nav_item_my));
        // getNextStartedActivity takes intents off the queue, so this call reads the one started
        // by the my tab.
        login = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MyPageFragment.TAG, login.getStringExtra("isFromMain"));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // The seed is changed before start, so the version check made during start already reads
        // 1300.
        JsonObject release = standIn.server.seed().getAsJsonArray("appVersions").get(0).getAsJsonObject();
        release.addProperty("versionCode", 1300);
        release.addProperty("versionName", "1.3.0");
        start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否升级到1.3.0版本？", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aFixInAnotherCityAsksToSwitchAndConfirmingStoresItsStation() throws Exception {
        System.setProperty("baidu.location.city", "上海市");
        System.setProperty("baidu.location.cityCode", "289");
        System.setProperty("baidu.location.district", "浦东新区");
        start();
        // The prompt joins the fixed city and district, and find matches it exactly, so any change
        // to its wording or punctuation fails here.
        assertTrue(shows(main.getWindow().getDecorView(), "系统定位您现在在上海市浦东新区,是否切换到浦东新区"));
        find(main.getWindow().getDecorView(), "确定").performClick();
        // Lets the call made by the confirm click be answered before the stored station and city
        // are read.
        ServerStandIn.settle();
        assertFalse(shows(main.getWindow().getDecorView(), "确定"));
        assertEquals("st-sh-pd", locationPrefs().getString("stationUuid", null));
        assertEquals("上海市", locationPrefs().getString("current_city", null));
    }

    @Test
    public void aFixInTheSavedCityAsksNothing() throws Exception {
        start();
        // When the fix equals the saved city, none of the switch alert shows and no station is
        // stored.
        assertFalse(shows(main.getWindow().getDecorView(), "当前位置"));
        assertNull(locationPrefs().getString("stationUuid", null));
    }

    @Test
    public void aCartCountEventSetsTheBadge() throws Exception {
        start();
        TextView dot = main.findViewById(R.id.nav_item_take_out_food).findViewById(R.id.nav_tv_dot);
        // The badge is checked right after post with no looper idle, so it must change while post
        // runs. A count of 0 hides the badge.
        EventBus.getDefault().post(new CartCountEvent(3));
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("3", dot.getText().toString());
        EventBus.getDefault().post(new CartCountEvent(0));
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void backOnceShowsTheToastAndTwiceFinishes() throws Exception {
        start();
        pressBack();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The first back only shows the toast; the second, right after it, finishes the activity.
        pressBack();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnAnotherTabReturnsHome() throws Exception {
        start();
        tap(R.id.nav_item_category);
        // On a tab other than home, back returns to the home tab and does not finish.
        pressBack();
        assertEquals(ShopPageFragment.class, shownTab());
        assertFalse(main.isFinishing());
    }

    private void pressBack() {
        // Both halves of the key press are sent, and idle then runs whatever they posted on the
        // main looper, such as the toast.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Class<?> tap(int tabId) throws Exception {
        main.findViewById(tabId).performClick();
        // settle first runs the posted tab transaction, then waits for the calls the new tab
        // makes.
        ServerStandIn.settle();
        return shownTab();
    }

    private Class<?> shownTab() {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // NavFragment is left out so that only content tabs count; a second visible tab fails
            // the test.
            if (!(fragment instanceof NavFragment) && fragment.isVisible()) {
                assertNull("two tabs shown", shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    private SharedPreferences locationPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_location", Context.MODE_PRIVATE);
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    private static View find(View view, String text) {
        // Searches depth-first, so the first TextView whose whole text equals text is returned, or
        // null if none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
