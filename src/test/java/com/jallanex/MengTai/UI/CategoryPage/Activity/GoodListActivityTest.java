/*
 * Drives GoodListActivity under Robolectric with the ServerStandIn rule. Each test starts the
 * activity from an Intent with category extras, and for a store also type and store extras, then
 * acts on its views and asserts what the RecyclerView shows. Every action that reaches the server
 * is followed by ServerStandIn.settle() before the next read. Rows are read through names() and
 * prices(), which use CategoryPageFragmentTest.texts to idle the main looper and collect visible
 * row texts in list order. The filter panel is taken as the application's latest PopupWindow, so
 * it must be opened by a click before it is looked up.
 */
package com.jallanex.MengTai.UI.CategoryPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.CategoryPage.Fragment.CategoryPageFragmentTest;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The goods list of the category 苹果 (11 goods, 10 a page), opened as a third-level category
 * opens it: its sort bar, its filter panel and its pages; and a store's category, as the store's
 * category grid opens it. A good of the list opens its detail and goes into the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodListActivityTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The activity under test; openApples sets it before each test, and
     * aStoreCategoryListsThatStoresGoodsOnly replaces it with a store-scoped one.
     */
    private GoodListActivity goods;

    /**
     * Runs before each test. It builds the activity with only categoryUuid, the way a third-level
     * category opens it, through setup() (create, start, resume, visible), then settles so that
     * the first page of ten is present.
     */
    @Before
    public void openApples() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodListActivity.class);
        intent.putExtra("categoryUuid", "ca-111");
        goods = Robolectric.buildActivity(GoodListActivity.class, intent).setup().get();
        ServerStandIn.settle();
    }

    /**
     * The first tap on the price header sorts from high to low, so the ten rows run from 45.00
     * down to 9.90.
     */
    @Test
    public void sortingByPriceOrdersTheList() throws Exception {
        goods.findViewById(R.id.tv_goods_list_price).performClick();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("45.00", "35.00", "29.90", "26.80", "22.00", "19.90", "16.50", "13.50", "12.80", "9.90"), prices());

        // A second tap flips the order to low to high. 8.80 now leads, and the descending first
        // page did not show it because it is the eleventh good.
        goods.findViewById(R.id.tv_goods_list_price).performClick();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("8.80", "9.90", "12.80"), prices().subList(0, 3));
    }

    /**
     * Of the prices seen in the sort test, four lie between 10 and 20 (19.90, 16.50, 13.50 and
     * 12.80), and four names are expected here in list order.
     */
    @Test
    public void aPriceFilterNarrowsTheList() throws Exception {
        filter("10", "20");
        assertEquals(Arrays.asList("红富士苹果", "烟台苹果", "花牛苹果", "黄元帅苹果"), names());
    }

    /**
     * A minimum of 100 with an empty maximum is above every price, since the highest is 45.00. No
     * row is listed, and the empty-list image becomes visible.
     */
    @Test
    public void aFilterThatLeavesNothingShowsTheEmptyRow() throws Exception {
        filter("100", "");
        assertEquals(0, names().size());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.iv_empty_list).getVisibility());
    }

    @Test
    public void aBrandFiltersTheListUntilTheFilterIsReset() throws Exception {
        goods.findViewById(R.id.tv_goods_list_screen).performClick();
        // The panel view is fetched once here and used again after the panel is reopened below.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The returned list is unused; the call only idles the main looper for 100 ms so that the
        // panel can lay out its brand rows before one is searched for.
        names();
        CartViews.find(panel, R.id.tv_store_all_condition_condition, "果园一号").performClick();
        panel.findViewById(R.id.tv_store_all_condition_confirm).performClick();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("烟台苹果", "洛川苹果"), names());

        // Reopening the panel, resetting and confirming clears the brand, so the list is back to a
        // full first page of ten.
        goods.findViewById(R.id.tv_goods_list_screen).performClick();
        panel.findViewById(R.id.tv_store_all_condition_reset).performClick();
        panel.findViewById(R.id.tv_store_all_condition_confirm).performClick();
        ServerStandIn.settle();
        assertEquals(10, names().size());
    }

    /**
     * With type 12, a storeUuid and the category ca-211, the list is scoped to that store, and a
     * single name is expected.
     */
    @Test
    public void aStoreCategoryListsThatStoresGoodsOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodListActivity.class);
        intent.putExtra("type", 12);
        intent.putExtra("categoryUuid", "ca-211");
        intent.putExtra("storeUuid", "so-01");
        goods = Robolectric.buildActivity(GoodListActivity.class, intent).setup().get();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("不粘炒锅"), names());
    }

    /**
     * Logs in as cu-1001 before acting, because the cart is checked afterwards from the main
     * screen.
     */
    @Test
    public void aGoodOfTheCategoryOpensItsDetailAndGoesIntoTheCart() throws Exception {
        standIn.logIn("cu-1001");
        View row = CartViews.find(goods.findViewById(R.id.rcv_goods_list), R.id.tv_store_all_linear_title, "烟台苹果");
        // Climbs from the title to the ancestor whose parent is the RecyclerView, which is the row
        // itself, and taps that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The started Intent is built into a real GoodDetailActivity. The looper is idled and the
        // server settled so that the name view is filled before it is read.
        Activity detail = Robolectric.buildActivity(GoodDetailActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.settle();
        assertEquals("烟台苹果", ((TextView) detail.findViewById(R.id.tv_detail_name)).getText().toString());

        // The cart icon in the same row adds the good. A new MainActivity is then built and its
        // nav_item_take_out_food tab opened, and the cart must list only this good.
        row.findViewById(R.id.iv_store_all_linear_cart).performClick();
        ServerStandIn.settle();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerStandIn.settle();
        main.findViewById(R.id.nav_item_take_out_food).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("烟台苹果"), CartViews.texts(main, R.id.tv_shop_car_goods_name));
    }

    /**
     * Overrides the class's 2000dp height with 640dp so that the list can be scrolled to its end.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLastPageStopsLoadingMore() throws Exception {
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.rcv_goods_list);
        PtrClassicFrameLayout frame = (PtrClassicFrameLayout) goods.findViewById(R.id.ptr_good_list);
        assertEquals(10, list.getAdapter().getItemCount());

        // A large scroll reaches the bottom and brings in the second page, which holds only the
        // eleventh good: 10 + 1 = 11.
        list.scrollBy(0, 100000);
        ServerStandIn.settle();
        assertEquals(11, list.getAdapter().getItemCount());

        // Only idles the main looper so that the new row is laid out before the second scroll.
        names();
        // A second scroll past the last page starts no load: the frame is not loading more, and
        // the count stays at 11.
        list.scrollBy(0, 100000);
        ServerStandIn.settle();
        assertFalse(frame.isLoadingMore());
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /**
     * Types a price range into the filter panel and confirms it.
     */
    private void filter(String min, String max) throws Exception {
        goods.findViewById(R.id.tv_goods_list_screen).performClick();
        // The panel is taken as the latest PopupWindow the application has shown, so it must be
        // checked as showing before it is used.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View panel = popup.getContentView();
        // Only idles the main looper so that the panel's views are laid out before they are filled
        // in.
        names();
        ((EditText) panel.findViewById(R.id.et_store_all_condition_min)).setText(min);
        ((EditText) panel.findViewById(R.id.et_store_all_condition_max)).setText(max);
        // Confirming sends the filtered request. Once the server settles, the popup must be
        // closed.
        panel.findViewById(R.id.tv_store_all_condition_confirm).performClick();
        ServerStandIn.settle();
        assertFalse(popup.isShowing());
    }

    /**
     * Titles of the visible rows in list order. Each call first idles the main looper for 100 ms,
     * so it also lets pending layout run.
     */
    private List<String> names() {
        return CategoryPageFragmentTest.texts(goods, R.id.rcv_goods_list, R.id.tv_store_all_linear_title);
    }

    /**
     * Price texts of the visible rows, in the same order as names().
     */
    private List<String> prices() {
        return CategoryPageFragmentTest.texts(goods, R.id.rcv_goods_list, R.id.tv_store_all_linear_price);
    }
}
