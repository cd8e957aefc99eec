/*
 * Tests the store tab of MainActivity with a fixed device location: store order and distances, ad
 * slots when ad calls fail or return few ads, a category page, and a store's detail page. Before
 * each test the location properties are set and permissions granted; then mainOnTheStoreTab builds
 * the main screen and taps the store tab, and After clears the properties. views collects views
 * with an id in depth-first order, texts turns them into their texts, click taps the one showing a
 * given text, and open checks an intent's target before building its screen. The tall screen
 * qualifier gives the lists room to lay out their rows, which these view-tree searches read.
 */
package com.jallanex.MengTai.UI.StorePage.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageCategoryActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageCommentActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.Request;
import standin.server.StandInServer;

/**
 * The store tab, opened from the main screen's tab bar with the location client near
 * Zhongguancun; and the category page and store page it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StorePageFragmentTest {
    /**
     * A fresh rule for each test; the ad test replaces one of its server's answers.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Built in openStoreTab; the ad test builds its own instead, after changing the server.
     */
    private MainActivity main;

    @Before
    public void openStoreTab() throws Exception {
        // Set before the main screen is built, so the position it reads puts the nearest store 0.2
        // km away.
        System.setProperty("baidu.location.latitude", "39.960");
        System.setProperty("baidu.location.longitude", "116.300");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        main = mainOnTheStoreTab();
    }

    /**
     * Static and reusable, so a test can build a second main screen after changing a server
     * answer.
     */
    private static MainActivity mainOnTheStoreTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_store).performClick();
        ServerStandIn.settle();
        return main;
    }

    @After
    public void forgetLocation() {
        // Cleared so the fixed position does not carry over to other tests in the same JVM.
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    @Test
    public void listsTheStoresNearestFirstWithTheirDistance() {
        View page = main.findViewById(android.R.id.content);
        // Five names in distance order; the first location shows an area name followed by 0.2km.
        assertEquals(Arrays.asList("海淀鲜果铺", "蜀香火锅", "五道口美发", "王府井快餐", "东直门KTV"), texts(page, R.id.tv_store_name));
        List<String> locations = texts(page, R.id.tv_store_location);
        assertEquals("中关村0.2km", locations.get(0));
        // km keeps only digits and dots, so "中关村0.2km" gives 0.2; each distance must be no smaller
        // than the one before.
        for (int i = 1; i < locations.size(); i++) {
            assertTrue(locations.toString(), km(locations.get(i - 1)) <= km(locations.get(i)));
        }
    }

    @Test
    public void withoutTheBannerAndWithOneAdTheStoresStillShowAndNoEmptyAdSlot() throws Exception {
        // For this test only, getO2OAdList throws when adPosition is "1". Any other position gets
        // an ok answer with just the third seeded ad.
        standIn.server.on("getO2OAdList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                if ("1".equals(request.param("adPosition"))) {
                    throw new IllegalStateException("banner down");
                }
                JsonArray ads = new JsonArray();
                ads.add(request.seedList("o2oAds").get(2));
                Map<String, Object> answer = Request.ok();
                answer.put("adList", ads);
                return answer;
            }
        });
        // A new main screen is built so its calls meet the replaced answer: all five stores still
        // list, the first hot slot shows, and the other two are GONE rather than left empty.
        View page = mainOnTheStoreTab().findViewById(android.R.id.content);
        assertEquals(5, texts(page, R.id.tv_store_name).size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_hot_assembly_first).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_hot_assembly_second).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_hot_assembly_third).getVisibility());
    }

    @Test
    public void aCategoryNarrowsTheStores() throws Exception {
        // Tapping that category starts StorePageCategoryActivity with two stores. Opening the
        // category tab and picking a sub-category must narrow the list to one.
        click(main.findViewById(android.R.id.content), R.id.tv_nav_list_item, "美食");
        Activity category = open(StorePageCategoryActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(Arrays.asList("蜀香火锅", "王府井快餐"), texts(category.findViewById(R.id.rcv_cate_store), R.id.tv_store_name));
        category.findViewById(R.id.tv_cate_tab_category).performClick();
        ServerStandIn.settle();
        click(category.findViewById(R.id.rcv_cate_title), R.id.tv_store_page_category_title, "火锅");
        ServerStandIn.settle();
        assertEquals(Arrays.asList("蜀香火锅"), texts(category.findViewById(R.id.rcv_cate_store), R.id.tv_store_name));
    }

    @Test
    public void aStoresPageShowsItsServicesAndComments() throws Exception {
        // Opens the first store's page: the more button grows the packages from two to three, the
        // comment title counts three while two rows show, and tapping a comment starts the comment
        // screen for so-02.
        click(main.findViewById(android.R.id.content), R.id.tv_store_name, "海淀鲜果铺");
        Activity store = open(StorePageDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("全单9折", ((TextView) store.findViewById(R.id.tv_store_detail_preferential)).getText().toString());
        assertEquals(Arrays.asList("水果拼盘", "鲜榨果汁双人份"), texts(store.findViewById(R.id.rcv_store_detail_package), R.id.tv_package_title));
        store.findViewById(R.id.tv_store_detail_package_more).performClick();
        ServerStandIn.settle();
        assertEquals(3, texts(store.findViewById(R.id.rcv_store_detail_package), R.id.tv_package_title).size());
        assertEquals("评价(3)", ((TextView) store.findViewById(R.id.tv_store_detail_comment_title)).getText().toString());
        assertEquals(Arrays.asList("张三", "李四"), texts(store.findViewById(R.id.rcv_store_detail_comment), R.id.tv_comment_name));
        click(store.findViewById(R.id.rcv_store_detail_comment), R.id.tv_comment_name, "张三");
        Intent comments = shadowOf(store).getNextStartedActivity();
        assertEquals(StorePageCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("so-02", comments.getStringExtra("storeUuid"));
    }

    /**
     * Checking the class name first turns a wrong route into a clear failure before the wrong
     * screen is built.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ServerStandIn.settle();
        return activity;
    }

    private static double km(String location) {
        // Every character other than a digit or a dot is dropped, so any other digits in the text
        // would join into one number.
        return Double.parseDouble(location.replaceAll("[^0-9.]", ""));
    }

    /**
     * The texts of the views with that id under root, in the order they are laid out.
     */
    private static List<String> texts(View root, int id) {
        // Each match is cast to TextView, so a view of another type with that id throws
        // ClassCastException.
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id, new ArrayList<View>())) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first, parent before children; it appends to found and returns it, so callers can loop
     * over the result directly.
     */
    private static List<View> views(View root, int id, List<View> found) {
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /**
     * Taps the view showing that text, or the nearest of its parents that takes taps.
     */
    private static void click(View root, int id, String text) {
        // Takes the first match in views order and climbs to the nearest parent with a click
        // listener, since list rows often take the tap rather than the text; if nothing matches,
        // an AssertionError names the text.
        for (View view : views(root, id, new ArrayList<View>())) {
            if (text.equals(((TextView) view).getText().toString())) {
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
