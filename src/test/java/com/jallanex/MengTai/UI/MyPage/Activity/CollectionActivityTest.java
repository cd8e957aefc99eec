/*
 * Checks the products and shops tabs of the favourites screen and the browsing history, as a
 * logged-in customer. Screens are opened through ActionClickUtil from a bare Activity, and each
 * started Intent is followed with next(), which builds and settles the target. The product
 * favourite is added by a direct HttpClient call with the common request params; the shop follow
 * goes through StoreHomeActivity. Tabs are found by the fragment argument "type" (0 products, 1
 * shops), and their RecyclerViews are measured and laid out by hand so that rows exist as
 * children.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Utils.RequestParams;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的收藏 (products and shops) and 浏览记录, reached as ActionClickUtil and the My tab open them.
 * No screen of the first commit favours a product (the detail page has no such button), so the
 * products test sends the favour call itself; 找相似 shows fixed rows with no data path.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();
    /**
     * A plain Activity used only as the starting point for ActionClickUtil; next() reads the
     * Intents it starts.
     */
    private Activity home;

    /**
     * Logs in before each test, then builds the bare home activity.
     */
    @Before
    public void logIn() {
        standIn.logIn("cu-1001");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void favouredProductIsListedAndDeletedInEditMode() throws Exception {
        // The request is the common params plus skuNo, the good to favour.
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("skuNo", "sku-0301");
        // The callback asserts the success text when the answer arrives. onFailure does nothing,
        // so a failed call shows up only through the counts asserted below.
        HttpClient.getInstance().requestByMethod("addProductFavorite", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                assertTrue(response, response.contains("关注成功"));
            }

            @Override
            public void onFailure() {
            }
        });
        ActionClickUtil.openCollections(home);
        CollectionActivity collections = next(home, CollectionActivity.class);
        RecyclerView products = list(collections, 0);
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("砂锅", text(products.getChildAt(0), R.id.tv_collection_good_name));
        assertEquals("¥68.00", text(products.getChildAt(0), R.id.tv_collection_good_price));
        // 找相似 on the first row must start FindLikeProductActivity; only the started Intent is
        // checked.
        products.getChildAt(0).findViewById(R.id.tv_collection_good_like).performClick();
        assertEquals(FindLikeProductActivity.class.getName(), shadowOf(collections).getNextStartedActivity().getComponent().getClassName());

        // In edit mode, delete with nothing ticked is refused with a toast. After the first row's
        // box is ticked, delete asks for confirmation, and tapping 是，不爱了 confirms it.
        collections.findViewById(R.id.iv_collection_edit).performClick();
        collections.findViewById(R.id.tv_collection_delete).performClick();
        assertEquals("请选择要删除的商品", toast());
        list(collections, 0).getChildAt(0).findViewById(R.id.cb_collection_good).performClick();
        collections.findViewById(R.id.tv_collection_delete).performClick();
        tap(collections.getWindow().getDecorView().getRootView(), "是，不爱了");
        ServerStandIn.settle();
        // The list is fetched and laid out again after the delete, and 3 - 1 = 2 rows must remain.
        products = list(collections, 0);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("不粘炒锅", text(products.getChildAt(0), R.id.tv_collection_good_name));
    }

    @Test
    public void followedShopIsListedOnTheShopsTab() throws Exception {
        Intent intent = new Intent(home, StoreHomeActivity.class).putExtra("store_id", "so-02");
        StoreHomeActivity store = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        ServerStandIn.settle();
        store.findViewById(R.id.tv_store_home_follow).performClick();
        ServerStandIn.settle();
        // Opening on the shops tab must leave the pager at index 1, where the followed store
        // appears first among two shops.
        ActionClickUtil.openCollectionsTab2(home);
        CollectionActivity collections = next(home, CollectionActivity.class);
        assertEquals(1, ((ViewPager) collections.findViewById(R.id.vp_collection)).getCurrentItem());
        RecyclerView shops = list(collections, 1);
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals("海淀鲜果铺", text(shops.getChildAt(0), R.id.tv_collection_shop_name));
    }

    @Test
    public void viewedProductHeadsTheBrowsingHistory() throws Exception {
        ActionClickUtil.openCollections(home);
        CollectionActivity collections = next(home, CollectionActivity.class);
        // next() settles after building the detail, so the view is recorded before the history
        // screen is built.
        list(collections, 0).getChildAt(0).findViewById(R.id.ll_collection_good).performClick();
        next(collections, GoodDetailActivity.class);
        BrowsingHistoryActivity history = Robolectric.buildActivity(BrowsingHistoryActivity.class,
                new Intent(home, BrowsingHistoryActivity.class)).setup().get();
        ServerStandIn.settle();
        RecyclerView rows = list(history.findViewById(R.id.rv_browsing_history));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("不粘炒锅", text(rows.getChildAt(0), R.id.tv_browsing_name));
        assertEquals("砂锅", text(rows.getChildAt(1), R.id.tv_browsing_name));
    }

    /**
     * Reads the next Intent that from started and checks its target class. If none was started,
     * getComponent fails on null. It then builds and settles that activity.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        ServerStandIn.settle();
        return activity;
    }

    /**
     * Matches the tab by its "type" argument rather than by its pager position.
     */
    private static RecyclerView list(CollectionActivity collections, int type) {
        for (Fragment page : collections.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == type) {
                return list(page.getView().findViewById(R.id.rv_collection));
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView list(View view) {
        // MeasureSpec value 0 is UNSPECIFIED with size 0. The layout that follows gives 1080 by
        // 5000 pixels, tall enough for the rows the tests read to be created as children.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 5000);
        return (RecyclerView) view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewsWithText matches text that contains the target, ignoring case. The last match in
     * tree order is clicked, and an assertion fails when nothing matches.
     */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        found.get(found.size() - 1).performClick();
    }

    /**
     * Reads tv_toast_content from the latest toast's custom view, so the toast must have been
     * shown with a layout holding that id.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
