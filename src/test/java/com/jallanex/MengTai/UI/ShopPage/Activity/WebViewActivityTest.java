/*
 * Tests how ActionClickUtil sends a link to a screen by the form of its URL, and how
 * WebViewActivity and the JsBridge it registers under "android" respond to page links and bridge
 * calls. Each test starts logged in as cu-1001, with a WebViewActivity already showing a wallet
 * page from the rule's server. A link or bridge call on that host only records an intent. next
 * checks that intent's target class, and open builds the screen from it; Robolectric does not
 * start it by itself. find then looks in the built screen for a shown text.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.RedBagsShakeActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchListActivity;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.JsBridge;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Links (a banner's or a page's) routed by ActionClickUtil, the web page screen, and its JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * The rule provides the server whose url() every link here is built on, plus the logIn and
     * state() helpers the tests use on it.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The screen that links start from and that bridge() reads; openAPage sets it, and
     * goIndexReturnsToTheHomeTab replaces it with a page opened from the main screen.
     */
    private Activity host;

    @Before
    public void openAPage() throws Exception {
        // Logged in before the page is built, so the page and its bridge act for cu-1001; the
        // logged-out test clears the session afterwards instead.
        standIn.logIn("cu-1001");
        host = page(standIn.server.url() + "/h5/wallet/index.html");
    }

    @Test
    public void aProductLinkOpensThatProduct() throws Exception {
        // A toProduct path ending in pr-01 must start GoodDetailActivity rather than a web page,
        // and that screen must show the product's name.
        ActionClickUtil.handleActionUrl(host, standIn.server.url() + "/mall/goods/toProduct/pr-01");
        Activity detail = open(GoodDetailActivity.class);
        assertNotNull(find(detail.getWindow().getDecorView(), "红富士苹果"));
    }

    @Test
    public void aCategoryLinkOpensTheCategoryList() throws Exception {
        // A list.html URL with a categoryUuid parameter is routed to SearchListActivity, and the
        // shops listed are filtered by that category.
        ActionClickUtil.handleActionUrl(host, standIn.server.url() + "/mall/list.html?categoryUuid=ca-211");
        Activity list = open(SearchListActivity.class);
        // The online shops selling goods of that category (pots: so-01 and so-03, not the fruit shop so-02).
        assertNotNull(find(list.getWindow().getDecorView(), "东城生活馆"));
        assertNotNull(find(list.getWindow().getDecorView(), "浦东家居店"));
        assertNull(find(list.getWindow().getDecorView(), "海淀鲜果铺"));
    }

    @Test
    public void aPlainLinkOpensTheWebPage() throws Exception {
        // A path matching neither the product nor the list form falls through to WebViewActivity,
        // which must load exactly the URL given.
        String url = standIn.server.url() + "/h5/travel/index.html";
        ActionClickUtil.handleActionUrl(host, url);
        WebViewActivity web = open(WebViewActivity.class);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void withoutANetworkALinkOpensNothing() throws Exception {
        // With no active network, handleActionUrl must start nothing, so getNextStartedActivity
        // returns null instead of an intent.
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActionClickUtil.handleActionUrl(host, standIn.server.url() + "/mall/goods/toProduct/pr-01");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void telInThePageStartsADial() {
        WebView webview = host.findViewById(R.id.webview);
        // Calls the page's WebViewClient directly, as the WebView would for a tapped link;
        // returning true means the WebView does not load the tel: URL itself, and host starts a
        // view intent with it instead.
        assertTrue(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "tel:01012345678"));
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void goIndexReturnsToTheHomeTab() throws Exception {
        // The main screen is moved off the shop tab first, so returning home shows up as a tab
        // change.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ServerStandIn.settle();
        main.get().findViewById(R.id.nav_item_category).performClick();
        ServerStandIn.settle();
        // Action type "A_0" opens the URL in WebViewActivity started from main; host is then that
        // page, so bridge() reads its bridge.
        ActionClickUtil.handleAction(main.get(), "A_0", standIn.server.url() + "/h5/wallet/index.html");
        host = open(main.get(), WebViewActivity.class);

        // goIndex must finish the page and start MainActivity; passing that intent to the live
        // main controller through newIntent delivers it to the existing screen, which must then
        // show ShopPageFragment with the shop nav item selected.
        bridge().goIndex();
        assertTrue(host.isFinishing());
        main.newIntent(next(host, MainActivity.class));
        ServerStandIn.settle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(ShopPageFragment.className).isVisible());
        assertTrue(main.get().findViewById(R.id.nav_item_shop).isSelected());
    }

    @Test
    public void goAppPayWhileLoggedOutOpensTheLogin() {
        // An empty sessionId counts as logged out, so goAppPay must start UserLoginActivity
        // instead of paying; next fails the test if another screen, or none, is started.
        SettingsStore.putString("sessionId", "");
        bridge().goAppPay("HT10001", "PM10001", "3424.00");
        next(host, UserLoginActivity.class);
    }

    @Test
    public void gotoRedPackageShakeOpensTheShakeScreen() throws Exception {
        // open both checks that RedBagsShakeActivity was the screen started and builds it, so a
        // crash while it sets up also fails the test.
        bridge().gotoRedPackageShake();
        open(RedBagsShakeActivity.class);
    }

    /**
     * Builds the web screen the way a link does, with the URL in the webActionUrl extra, then runs
     * setup to the resumed state and settles before returning.
     */
    private static WebViewActivity page(String url) throws Exception {
        Intent intent = new Intent().putExtra("webActionUrl", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ServerStandIn.settle();
        return page;
    }

    private JsBridge bridge() {
        // The object the page registered on its WebView under the name "android"; the cast fails
        // if it is not a JsBridge.
        return (JsBridge) shadowOf((WebView) host.findViewById(R.id.webview)).getJavascriptInterface("android");
    }

    /**
     * Takes the next intent the screen started and asserts its target class; if nothing was
     * started, the intent is null and the check throws.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the last link started, as the system would. */
    private <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(host, screen);
    }

    /**
     * Building from the taken intent gives the new screen the same extras the link or bridge put
     * there.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        T opened = Robolectric.buildActivity(screen, next(from, screen)).setup().get();
        ServerStandIn.settle();
        return opened;
    }

    /**
     * Depth-first search for a shown TextView whose text matches exactly, returning the first
     * match in child order, or null. Because of isShown, a text inside a hidden parent counts as
     * absent.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
