/*
 * Robolectric tests of StoreHomeActivity for shop so-01: its header, coupon and window list, the
 * 全部商品 tab's price sort, a category that leads to GoodListActivity, quick add to the cart, and
 * following, plus the login redirect when logged out. open logs in cu-1001 when asked, builds the
 * activity with "store_id" and settles once. tab switches tabs by title, and titles, prices, text
 * and toast read the views. Effects on the cart and on favourites are checked in ServerStandIn's
 * CartState and FavouriteState.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.CartState;
import standin.server.FavouriteState;

/**
 * The online shop 东城生活馆 as the home page's recommended shops open it ("store_id"): its header
 * and home, all its products, its categories, quick add and follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StoreHomeActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The screen under test, set by open.
     */
    private StoreHomeActivity store;

    private void open(boolean loggedIn) throws Exception {
        // Logging in must come before building, so the follow state and quick add see the
        // customer; open(false) leaves no one logged in.
        if (loggedIn) {
            standIn.logIn("cu-1001");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class);
        intent.putExtra("store_id", "so-01");
        store = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        ServerStandIn.settle();
    }

    @Test
    public void theShopShowsItsHeaderCouponsAndWindowProducts() throws Exception {
        open(true);
        assertEquals("东城生活馆", text(R.id.tv_store_home_name));
        // The customer follows it already.
        assertEquals("已关注", text(R.id.tv_store_home_follow));
        // The fan count of 2 matches FavouriteState's count for so-01 before the follow test
        // changes it.
        assertEquals("粉丝 2", text(R.id.tv_store_home_fans));
        assertEquals("领券  满100减10", text(R.id.tv_store_home_coupon));
        assertEquals(Arrays.asList("不粘炒锅"), CartViews.texts(store, R.id.rv_store_home_index, R.id.tv_add_group_guess_name));
        // The window list prints the price with one decimal, while the all-products list uses two.
        assertEquals(Arrays.asList("¥129.0"), CartViews.texts(store, R.id.rv_store_home_index, R.id.tv_add_group_guess_price));
    }

    @Test
    public void allProductsSortedByPriceUpListTheCheapestFirst() throws Exception {
        open(true);
        tab("全部商品");
        // Each SKU of 不粘炒锅 is its own row, titled with its spec.
        assertEquals(Arrays.asList("不粘炒锅 28cm", "不粘炒锅 32cm"), titles());
        // The first tap sorts down, the second up.
        store.findViewById(R.id.tv_store_all_search_price).performClick();
        ServerStandIn.settle();
        // After one tap the order is descending, 149.00 then 129.00.
        assertEquals(Arrays.asList("149.00", "129.00"), prices());
        store.findViewById(R.id.tv_store_all_search_price).performClick();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("129.00", "149.00"), prices());
    }

    @Test
    public void aCategoryOpensItsGoods() throws Exception {
        open(true);
        tab("分类");
        ((View) CartViews.find(store.findViewById(R.id.rv_store_home_category), R.id.tv_store_home_category, "锅具").getParent()).performClick();
        // Tapping the row of the 锅具 category (the parent of its title) started GoodListActivity,
        // which is built here from that intent.
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), next.getComponent().getClassName());
        Activity goods = Robolectric.buildActivity(GoodListActivity.class, next).setup().get();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("不粘炒锅"), CartViews.texts(goods, R.id.rcv_goods_list, R.id.tv_store_all_linear_title));
    }

    @Test
    public void quickAddPutsTheProductInTheCart() throws Exception {
        open(true);
        // Quick add on the first window product adds sku-0201 with quantity 1.
        CartViews.views(store, R.id.rv_store_home_index, R.id.iv_add_group_guess_cart).get(0).performClick();
        ServerStandIn.settle();
        assertEquals("添加成功", toast());
        assertEquals(1, standIn.server.state().of(CartState.class).line("cu-1001", "sku-0201").quantity);
    }

    @Test
    public void unfollowingAndFollowingTheShopTakesItOutOfTheFavouritesAndBack() throws Exception {
        open(true);
        // The same FavouriteState is read after each click, so its counts follow the changes.
        FavouriteState favourites = standIn.server.state().of(FavouriteState.class);
        store.findViewById(R.id.tv_store_home_follow).performClick();
        ServerStandIn.settle();
        assertEquals("关注", text(R.id.tv_store_home_follow));
        assertEquals("已取消关注", toast());
        // From 2, unfollowing leaves one store favourite for so-01, and following again brings it
        // back to 2.
        assertEquals(1, favourites.count(FavouriteState.STORE, "so-01"));

        store.findViewById(R.id.tv_store_home_follow).performClick();
        ServerStandIn.settle();
        assertEquals("已关注", text(R.id.tv_store_home_follow));
        assertEquals("关注成功", toast());
        assertEquals(2, favourites.count(FavouriteState.STORE, "so-01"));
    }

    @Test
    public void aLoggedOutCustomerIsSentToLogInToFollowOrQuickAdd() throws Exception {
        open(false);
        store.findViewById(R.id.tv_store_home_follow).performClick();
        // Nothing is settled, so both redirects happen directly on the click.
        assertTrue(shadowOf(store).getNextStartedActivity().getComponent().getClassName().endsWith("UserLoginActivity"));
        CartViews.views(store, R.id.rv_store_home_index, R.id.iv_add_group_guess_cart).get(0).performClick();
        // The first start was already consumed, so this reads the one made by quick add.
        assertTrue(shadowOf(store).getNextStartedActivity().getComponent().getClassName().endsWith("UserLoginActivity"));
    }

    private void tab(String title) throws Exception {
        // Tabs are found by their title in the tab strip, with 0 as the id, as in
        // GoodDetailActivityTest.
        CartViews.find(store.findViewById(R.id.siv_store_home), 0, title).performClick();
        ServerStandIn.settle();
    }

    private java.util.List<String> titles() {
        return CartViews.texts(store, R.id.rv_store_home_all, R.id.tv_store_all_linear_title);
    }

    private java.util.List<String> prices() {
        return CartViews.texts(store, R.id.rv_store_home_all, R.id.tv_store_all_linear_price);
    }

    private String text(int id) {
        return ((TextView) store.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Reads tv_toast_content from the latest toast's own view; this throws if no toast has
        // been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
