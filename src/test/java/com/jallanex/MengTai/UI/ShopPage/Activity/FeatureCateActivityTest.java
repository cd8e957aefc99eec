/*
 * Robolectric tests of the featured-channel screen, today's picks and the channels' "more"
 * products and shops screens, run on a tall portrait screen and checked against the data
 * ServerStandIn serves. Each test builds an activity and then calls settle, so main-looper work
 * and ServerStandIn's calls finish before any view is read. A screen that an activity launches is
 * taken from that activity's next started intent and built by start. page finds a channel's
 * fragment by its "navName" argument, and texts walks a view tree, collecting the visible TextView
 * texts of one id depth-first.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;
import com.jallanex.MengTai.Utils.ActionClickUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.CartState;

/**
 * Today's picks, the featured channels (鲜果 and 家居) they link to, and the channels' "more"
 * products and shops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FeatureCateActivityTest {
    /**
     * The rule belongs to each test instance and gives access to logIn and the server state, while
     * settle is called statically.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void aChannelLinkOpensItsTabsAndTheFirstChannelsItems() throws Exception {
        // M_R_2 is the action code passed as "currentName"; the pager check below shows this code
        // selects the first channel, 鲜果.
        Activity feature = channel("M_R_2");
        // View.NO_ID collects every visible text view with no id under the tab strip, which gives
        // the tab titles in order.
        assertEquals(Arrays.asList("鲜果", "家居"), texts(feature.findViewById(R.id.siv_feature_cate), View.NO_ID));
        assertEquals(0, ((ViewPager) feature.findViewById(R.id.vp_feature_cate)).getCurrentItem());
        // Each page call settles first, so calling it again for each assertion is harmless.
        assertEquals(Arrays.asList("苹果"), texts(page(feature, "鲜果"), R.id.tv_nav_list_item));
        assertEquals(Arrays.asList("红富士苹果"), texts(page(feature, "鲜果").findViewById(R.id.rcv_feature_hot), R.id.tv_best_sellers_title));
        assertEquals(Arrays.asList("东城生活馆"), texts(page(feature, "鲜果"), R.id.tv_feature_store_name));
    }

    @Test
    public void todaysPicksShowTheCategoriesAndOneSwitchesToItsGoods() throws Exception {
        Activity pick = Robolectric.buildActivity(TodayPickActivity.class).setup().get();
        settle();
        View list = pick.findViewById(R.id.rcv_today_pick);
        assertEquals(Arrays.asList("鲜果", "家居"), texts(list, R.id.tv_nav_list_item));
        assertEquals(Arrays.asList("红富士苹果", "不粘炒锅", "砂锅"), texts(list, R.id.tv_best_sellers_title));

        ((View) CartViews.find(list, R.id.tv_nav_list_item, "家居").getParent()).performClick();
        // Clicking the 家居 row (the parent of its title) must have started FeatureCateActivity, and
        // building it from that intent hands it the extras the picks screen set.
        Activity feature = start(pick, FeatureCateActivity.class);
        // Item 1 is the second tab, 家居, so the selected page follows the tapped category rather
        // than defaulting to the first.
        assertEquals(1, ((ViewPager) feature.findViewById(R.id.vp_feature_cate)).getCurrentItem());
        // The channel page lists 砂锅 before 不粘炒锅, the reverse of their order in today's picks.
        assertEquals(Arrays.asList("砂锅", "不粘炒锅"), texts(page(feature, "家居").findViewById(R.id.rcv_feature_hot), R.id.tv_best_sellers_title));
    }

    @Test
    public void moreProductsListTheChannelsGoodsAndAddToTheCartAfterLogin() throws Exception {
        Activity feature = channel("M_R_3");
        // The 家居 page is looked up by name, so the test does not depend on which pager position
        // M_R_3 selects.
        page(feature, "家居").findViewById(R.id.tv_feature_hot_more).performClick();
        Activity more = start(feature, MoreProductActivity.class);
        assertEquals(Arrays.asList("砂锅", "不粘炒锅"), texts(more.findViewById(R.id.rcv_more_product), R.id.tv_store_all_linear_title));

        // The first row's cart icon; the same view is clicked twice, before and after logging in.
        View cart = CartViews.views(more, R.id.rcv_more_product, R.id.iv_store_all_linear_cart).get(0);
        cart.performClick();
        // Logged out, the click starts UserLoginActivity.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // The session changes in place, so the same activity and the same view are reused for the
        // second click.
        standIn.logIn("cu-1001");
        cart.performClick();
        ServerStandIn.settle();
        assertEquals("添加成功", CartViews.toast());
        // A count of 1 for cu-1001 shows that only one of the two clicks added anything.
        assertEquals(1, standIn.server.state().of(CartState.class).count("cu-1001"));
    }

    @Test
    public void moreShopsListTheChannelsShopsAndOpenOne() throws Exception {
        Activity feature = channel("M_R_3");
        page(feature, "家居").findViewById(R.id.tv_feature_store_more).performClick();
        Activity more = start(feature, MoreStoreActivity.class);
        View list = more.findViewById(R.id.rcv_more_store);
        assertEquals(Arrays.asList("浦东家居店", "东城生活馆"), texts(list, R.id.tv_recommend_store_name));

        View shop = CartViews.find(list, R.id.tv_recommend_store_name, "浦东家居店");
        // Walks up from the name text to the row view that is a direct child of the RecyclerView
        // and clicks that row.
        while (!(shop.getParent() instanceof RecyclerView)) {
            shop = (View) shop.getParent();
        }
        shop.performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        // so-03 is sent under "store_id", the same key StoreHomeActivityTest uses to open a shop.
        assertEquals("so-03", store.getStringExtra("store_id"));
    }

    @Test
    public void recommendedShopsAreTheOnlineShopsOfTheSavedStationsCity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The saved "stationUuid" in "share_location" selects the city; commit writes
        // synchronously, so the activity built next reads the value.
        app.getSharedPreferences("share_location", Context.MODE_PRIVATE).edit().putString("stationUuid", "st-bj-dc").commit();
        Activity pick = Robolectric.buildActivity(TodayPickActivity.class).setup().get();
        ActionClickUtil.openRecommendedStores(pick);
        Activity more = start(pick, MoreStoreActivity.class);
        // Only 东城生活馆 is listed, although the 家居 channel listed two shops.
        assertEquals(Arrays.asList("东城生活馆"), texts(more.findViewById(R.id.rcv_more_store), R.id.tv_recommend_store_name));
    }

    /** The featured channels as a link with that action code opens them. */
    private static Activity channel(String code) throws Exception {
        // The action code travels as the "currentName" extra.
        Activity feature = Robolectric.buildActivity(FeatureCateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeatureCateActivity.class).putExtra("currentName", code)).setup().get();
        settle();
        return feature;
    }

    /**
     * Asserts that the activity's next started intent targets the given class, then builds that
     * class from the same intent so its extras arrive.
     */
    private static Activity start(Activity from, Class<? extends Activity> type) throws Exception {
        // Idles first so that a start posted to the main looper has already happened; otherwise
        // getNextStartedActivity may return null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }

    /** Lets posted work (pages, transactions) run, then waits for the calls it made. */
    private static void settle() throws Exception {
        // Two rounds, because replies to calls can post more looper work that makes further calls;
        // idling for 100 ms also runs short delayed posts.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ServerStandIn.settle();
        }
    }

    /** The view of the channel's page. */
    private static View page(Activity feature, String navName) throws Exception {
        // Settles first so the pager has created the fragment and its loads have finished.
        settle();
        // Matches on the "navName" argument, so a page is found by channel name whatever its pager
        // position; every held fragment needs arguments, or this throws.
        for (Fragment fragment : ((FragmentActivity) feature).getSupportFragmentManager().getFragments()) {
            if (navName.equals(fragment.getArguments().getString("navName"))) {
                return fragment.getView();
            }
        }
        // Fails the test, naming the channel that has no page.
        throw new AssertionError("no page " + navName);
    }

    /** The texts of the shown text views of that id under the view, in order. */
    private static List<String> texts(View root, int id) {
        // Runs pending layout and row binding first, so RecyclerView rows exist before the walk.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // A view that is not VISIBLE cuts off its whole subtree, so visible text views inside GONE
        // or INVISIBLE containers are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view's own text is added before its children's texts, giving depth-first pre-order,
        // which is screen order for vertical lists.
        if (view instanceof TextView && view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
