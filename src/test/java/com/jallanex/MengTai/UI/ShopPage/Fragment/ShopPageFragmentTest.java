/*
 * Drives the first tab of MainActivity under Robolectric and checks what it shows from the rule's
 * server: station label, banner pages, nav items, lists, cart count and toasts. open grants the
 * start permissions, builds the main screen and advances the main looper one second so the delayed
 * load runs. settle follows each action with ServerStandIn.settle and another 100 ms of looper
 * time. texts flattens the shown text of a view tree in child order, so the list checks fix both
 * content and order. The last test opens once with the server up, then again with it stopped.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.CartState;

/**
 * The home tab, the first tab the app's main screen shows, against the server stand-in: the
 * station's page, the station picker, adding a guess-you-like product to the cart, and the cached
 * page when the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPageFragmentTest {
    /**
     * A fresh rule for each test; logIn and state() act on its server.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Returns the controller rather than the activity, so the offline test can take the first
     * screen through pause, stop and destroy.
     */
    private ActivityController<MainActivity> open() throws Exception {
        // The user allows what the app asks for at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The page calls the server one second after it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        return controller;
    }

    private static void settle() throws Exception {
        ServerStandIn.settle();
        // idleFor advances the main looper clock by 100 ms, so tasks posted with a delay up to
        // that also run before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first, parent before children: a TextView is listed only if it and all its parents are
     * shown, so hidden slots and empty placeholders add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Takes the banner's first child as its ViewPager and counts pages through its adapter, so
     * pages not yet laid out still count.
     */
    private static int bannerPages(Activity activity) {
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner);
        return ((ViewPager) banner.getChildAt(0)).getAdapter().getCount();
    }

    /**
     * Reads the message from the toast's own layout field tv_toast_content; if no toast was shown,
     * getLatestToast is null and this throws.
     */
    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    @Test
    public void homeShowsTheStationsBannersNavItemsBestSellersAndShops() throws Exception {
        MainActivity host = open().get();

        assertEquals("北京市", ((TextView) host.findViewById(R.id.tv_shop_location)).getText().toString());
        assertEquals(2, bannerPages(host));
        ServerStandIn.letPicturesArrive();
        assertNotNull(((ImageView) ((ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0)).getDrawable());
        // The six nav items in order, then best sellers as name, price and sales triples: two
        // products give six texts.
        assertEquals(Arrays.asList("秒杀", "拼团", "预售", "推荐网店", "去分销", "去赚钱"),
                texts(host.findViewById(R.id.rcv_shop_page_category)));
        assertEquals(Arrays.asList("红富士苹果", "¥ 12.8", "销量120", "不粘炒锅", "¥ 129.0", "销量35"),
                texts(host.findViewById(R.id.rcv_best_sellers)));
        assertEquals(Arrays.asList("东城生活馆", "销量35"), texts(host.findViewById(R.id.rcv_online)));
    }

    @Test
    public void choosingAnotherStationReloadsTheHomePageForIt() throws Exception {
        MainActivity host = open().get();

        // Tapping the location label opens the station picker as a PopupWindow; the looper is
        // advanced so its rows are in place before they are read.
        host.findViewById(R.id.tv_shop_location).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup stations = (ViewGroup) picker.getContentView();
        assertEquals(Arrays.asList("东城站", "海淀站"), texts(stations));
        // Child 1 is the second station. Choosing it must close the picker, change the label, save
        // its uuid under stationUuid in share_location, and reload with one banner page and three
        // nav items.
        stations.getChildAt(1).performClick();
        settle();

        assertFalse(picker.isShowing());
        assertEquals("海淀站", ((TextView) host.findViewById(R.id.tv_shop_location)).getText().toString());
        assertEquals("st-bj-hd", host.getSharedPreferences("share_location", Context.MODE_PRIVATE).getString("stationUuid", ""));
        assertEquals(1, bannerPages(host));
        assertEquals(Arrays.asList("水果", "秒杀", "全部店家"), texts(host.findViewById(R.id.rcv_shop_page_category)));
        // This station offers no pre-sale promotion, so its ad slot is hidden rather than shown
        // empty.
        assertFalse(host.findViewById(R.id.iv_ad_pre_sale).isShown());

        // Back to a station with promotions: its slots show again.
        host.findViewById(R.id.tv_shop_location).performClick();
        // Child 0 picks the first station again, whose three promotion slots must come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        settle();
        assertTrue(host.findViewById(R.id.iv_ad_pre_sale).isShown());
        assertTrue(host.findViewById(R.id.iv_ad_fight_groups).isShown());
        assertTrue(host.findViewById(R.id.iv_ad_seckill).isShown());
    }

    @Test
    public void addingAGuessYouLikeProductRaisesTheCartCount() throws Exception {
        // Logged in before open, so the cart calls act for cu-1001.
        standIn.logIn("cu-1001");
        MainActivity host = open().get();
        ViewGroup guessLike = (ViewGroup) host.findViewById(R.id.rcv_guess_like_page);

        // Taps the first guess-like item's cart icon twice and settles after each tap; the
        // server's CartState count for cu-1001 must then be 2.
        guessLike.getChildAt(0).findViewById(R.id.iv_mine_recommend_cart).performClick();
        settle();
        guessLike.getChildAt(0).findViewById(R.id.iv_mine_recommend_cart).performClick();
        settle();

        assertEquals("添加成功", latestToast());
        assertEquals(2, standIn.server.state().of(CartState.class).count("cu-1001"));
    }

    @Test
    public void aGuestAddingToTheCartIsSentToLogIn() throws Exception {
        MainActivity host = open().get();
        ViewGroup guessLike = (ViewGroup) host.findViewById(R.id.rcv_guess_like_page);

        // Checked right after the tap without settling: a guest is sent to UserLoginActivity, and
        // the cart for cu-1001 stays at 0.
        guessLike.getChildAt(0).findViewById(R.id.iv_mine_recommend_cart).performClick();

        assertEquals(UserLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, standIn.server.state().of(CartState.class).count("cu-1001"));
    }

    @Test
    public void withTheServerDownTheCachedHomePageStillShows() throws Exception {
        // The first screen loads while the server is up and is destroyed before the server stops.
        // The second open's calls then fail: the network error toast appears, yet the banners and
        // lists from the first load still show.
        open().pause().stop().destroy();
        standIn.server.stop();

        MainActivity host = open().get();

        assertEquals("网络异常，请检查您的网络", latestToast());
        assertEquals(2, bannerPages(host));
        assertTrue(texts(host.findViewById(R.id.rcv_best_sellers)).contains("不粘炒锅"));
        assertTrue(texts(host.findViewById(R.id.rcv_online)).contains("东城生活馆"));
    }
}
