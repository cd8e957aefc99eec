/*
 * Checks the action-code table in rows() against what JsBridge.adPushFunction does. Each test
 * builds a WebViewActivity on a wallet page, takes its bridge, and pushes every row for one login
 * state as a small JSON with actionType and actionId. For each push it compares the class and
 * sorted extras of the next started intent. When nothing starts, it compares the text of any new
 * toast instead. Differences are collected as strings and the list is asserted empty, so one run
 * reports every mismatching code instead of stopping at the first.
 */
package com.jallanex.MengTai.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.CollectionActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.CouponActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.PointsActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.MakeMoneyActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.RedBagsShakeActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchListActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.FeatureCateActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.FightGroupsActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.MoreStoreActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.PreSaleActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.SeckillActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.TodayPickActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageCategoryActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Each action code (notes/screens.md §2.2), pushed by a web page through the bridge's adPushFunction, opens its
 * target with the extras the code puts. Codes behind a login open the login screen for a logged-out user.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionCodesTest {
    /**
     * This class name is expected in the tag extra that IN_0 puts on MainActivity.
     */
    private static final String HOME = "com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment";

    /** Code, id, logged in, the screen it opens (none: nothing starts), its extras (or the toast shown). */
    private static List<Object[]> rows() {
        // Expected extras are key=value pairs sorted by key and joined with ", ", as extrasOf
        // builds them. A null value prints as null, and an empty string means no extras. A null
        // screen means nothing may start; the last column then holds the toast text, or empty for
        // no toast. P_0 with id pr-01&cu-1002 expects only type=0 and uuid=pr-01. Codes such as
        // M_I_0 appear once for each login state.
        return Arrays.asList(new Object[][]{
                {"IN_0", "", true, MainActivity.class, "tag=" + HOME},
                {"S_0", "so-01", true, StoreHomeActivity.class, "store_id=so-01"},
                {"S_1", "so-02", true, StoreHomeActivity.class, "store_id=so-02"},
                {"S_S_I_0", "so-01", true, StorePageDetailActivity.class, "storeUuid=so-01"},
                {"S_S_N_0", "ca-1", true, StorePageCategoryActivity.class, "categoryUuid=ca-1, navName=null"},
                {"F_J_1", "", true, StorePageCategoryActivity.class, "categoryUuid=null, navName=null"},
                {"S_RM_0", "", true, MoreStoreActivity.class, "mobCompNo=recommendedStore"},
                {"P_0", "pr-01&cu-1002", true, GoodDetailActivity.class, "type=0, uuid=pr-01"},
                {"P_L_O_0", "品牌甲", true, SearchActivity.class, "brand_name=品牌甲"},
                {"Q_P_0", "苹果", true, SearchActivity.class, "search_key=苹果"},
                {"Q_S_0", "东城", true, SearchActivity.class, "storeName=东城"},
                {"P_L_C_0", "ca-211", true, SearchListActivity.class, "categoryUuid=ca-211"},
                {"A_0", "/h5/a.html", true, WebViewActivity.class, "loadType=0, webActionUrl=/h5/a.html"},
                {"A_0_1", "/h5/a.html", true, WebViewActivity.class, "loadType=1, webActionUrl=/h5/a.html"},
                {"Q_F_2", "/h5/a.html", true, WebViewActivity.class, "loadType=0, webActionUrl=/h5/a.html, webTitle=去分销"},
                {"M_I_0", "", true, PointsActivity.class, ""},
                {"M_C_0", "", true, CouponActivity.class, ""},
                {"M_S_0", "", true, CollectionActivity.class, "index=1"},
                {"M_P_0", "", true, CollectionActivity.class, "index=2"},
                {"Q_Q_1", "", true, MakeMoneyActivity.class, ""},
                {"M_R_1", "", true, TodayPickActivity.class, ""},
                {"M_R_2", "", true, FeatureCateActivity.class, "currentName=M_R_2"},
                {"Y_S_0", "", true, PreSaleActivity.class, ""},
                {"T_G_0", "", true, FightGroupsActivity.class, ""},
                {"M_S_1", "", true, SeckillActivity.class, ""},
                {"Y_Y_1", "", true, RedBagsShakeActivity.class, ""},
                {"A_1", "", true, null, ""},
                {"A_2", "", true, null, ""},
                {"A_3", "", true, null, ""},
                {"P_SC_0", "", true, null, ""},
                {"X_0", "", true, null, "错误"},
                {"M_I_0", "", false, UserLoginActivity.class, ""},
                {"M_C_0", "", false, UserLoginActivity.class, ""},
                {"M_S_0", "", false, UserLoginActivity.class, ""},
                {"M_P_0", "", false, UserLoginActivity.class, ""},
                {"Q_Q_1", "", false, UserLoginActivity.class, ""},
                {"Q_F_2", "/h5/a.html", false, UserLoginActivity.class, ""},
                {"Y_Y_1", "", false, UserLoginActivity.class, ""},
        });
    }

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void eachCodeOpensItsTarget() throws Exception {
        // Logging in first lets the login-gated rows reach their own screens.
        standIn.logIn("cu-1001");
        assertEquals(new ArrayList<String>(), mismatches(true));
    }

    @Test
    public void codesBehindALoginOpenTheLoginScreenWhenLoggedOut() throws Exception {
        // No logIn is called here, so only the rows marked false run, and each must open
        // UserLoginActivity.
        assertEquals(new ArrayList<String>(), mismatches(false));
    }

    /** Runs the rows for the login state given; answers the rows whose result differs, as found. */
    private List<String> mismatches(boolean loggedIn) throws Exception {
        // Pushes start their screens from this WebViewActivity, so its shadow holds the intents
        // that are checked below.
        Intent page = new Intent().putExtra("webActionUrl", standIn.server.url() + "/h5/wallet/index.html");
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        JsBridge bridge = (JsBridge) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("android");
        List<String> mismatches = new ArrayList<>();
        for (Object[] row : rows()) {
            // row[2] is a Boolean, so equals against the autoboxed loggedIn picks the rows of this
            // login state.
            if (!row[2].equals(loggedIn)) {
                continue;
            }
            // The toast count is taken before the push, so a toast left by an earlier row is not
            // read as this row's.
            int toasts = ShadowToast.shownToastCount();
            // Ids go into the JSON without escaping, so a row's id must not contain a quote or a
            // backslash.
            bridge.adPushFunction("{\"actionType\":\"" + row[0] + "\",\"actionId\":\"" + row[1] + "\"}");
            // This removes the intent it returns, so a row that starts nothing gets null rather
            // than an earlier row's intent.
            Intent started = shadowOf(web).getNextStartedActivity();
            // For example, S_0 gives "…StoreHomeActivity store_id=so-01", and X_0 gives "none 错误".
            String expected = row[3] == null ? "none " + row[4] : ((Class<?>) row[3]).getName() + " " + row[4];
            // The reserved codes do nothing; an unknown one says so.
            String found = started == null ? "none " + (ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : "")
                    : started.getComponent().getClassName() + " " + extrasOf(started);
            // A mismatch is recorded rather than asserted, so the loop still checks every
            // remaining row.
            if (!expected.equals(found)) {
                mismatches.add(row[0] + ": expected " + expected + ", found " + found);
            }
        }
        return mismatches;
    }

    /**
     * Keys are sorted through a TreeSet so the text does not depend on Bundle order. An intent
     * with no extras has a null Bundle and yields "", as for the PointsActivity row. Values are
     * joined by string concatenation, so a null value prints as null.
     */
    private static String extrasOf(Intent intent) {
        Bundle bundle = intent.getExtras();
        List<String> pairs = new ArrayList<>();
        for (String key : new TreeSet<>(bundle == null ? new TreeSet<String>() : bundle.keySet())) {
            pairs.add(key + "=" + bundle.get(key));
        }
        return String.join(", ", pairs);
    }
}
