/*
 * Checks the cart tab of the main screen against the server's CartState. The tests cover the store
 * groups and line texts, the total and the settle button's count as lines are chosen, counts
 * raised, lines deleted, promotions applied and coupons claimed. The setup seeds a pan from one
 * store and apples from another before MainActivity is built, so the tab loads both lines when it
 * is opened. Screens are read through CartViews, and changes that must reach the server are
 * checked against CartState lines and claims.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Fragment;

import static com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.server.CartState;

/**
 * The cart tab, opened from the tab bar by a logged-in customer whose cart holds a pan of one
 * store (129.00) and two kilos of apples of another (2 x 12.80). The tab starts with nothing
 * chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopCarPageFragmentTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private Activity main;
    private CartState cart;

    @Before
    public void openCartTab() throws Exception {
        standIn.logIn("cu-1001");
        cart = standIn.server.state().of(CartState.class);
        cart.add("cu-1001", "sku-0201", 1);
        cart.add("cu-1001", "sku-0101", 2);
        // Built after the cart is seeded, so the tab's first load sees both lines.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.nav_item_take_out_food).performClick();
        settle();
    }

    @Test
    public void twoStoresShowAsTwoGroupsAndAllChosenSettlesBoth() throws Exception {
        // Groups appear in this order, one per store, with each line under its store.
        assertEquals(Arrays.asList("东城生活馆", "海淀鲜果铺"), CartViews.texts(main, R.id.tv_shop_car_store_name));
        assertEquals(Arrays.asList("不粘炒锅", "红富士苹果"), CartViews.texts(main, R.id.tv_shop_car_goods_name));
        // Nothing is chosen when the tab opens, so the total starts at zero.
        assertEquals("¥0.00", text(R.id.tv_total_price));

        main.findViewById(R.id.all_chekbox).performClick();
        settle();
        // 129.00 + 2 × 12.80 = 154.60. The count of 3 adds up quantities (1 pan + 2 apples), not
        // lines.
        assertEquals("¥154.60", text(R.id.tv_total_price));
        assertEquals("去结算(3)", text(R.id.tv_promptly_order));
    }

    @Test
    public void raisingACountUpdatesTheTotal() throws Exception {
        main.findViewById(R.id.all_chekbox).performClick();
        settle();
        CartViews.row(main, R.id.tv_shop_car_goods_name, "红富士苹果").findViewById(R.id.iv_shop_car_add).performClick();
        settle();
        // Index 1 is the apples' count field, because the pan's line comes first.
        assertEquals("3", CartViews.texts(main, R.id.et_shop_car_num).get(1));
        // Three kilos of apples give 38.40, plus the pan's 129.00 makes 167.40, and the count
        // becomes 4.
        assertEquals("¥167.40", text(R.id.tv_total_price));
        assertEquals("去结算(4)", text(R.id.tv_promptly_order));
    }

    @Test
    public void aSuggestedProductIsAddedAsAThirdGroup() throws Exception {
        // The add button on the suggested product's row puts sku-0301 into the cart, and its store
        // appears as a third group.
        CartViews.row(main, R.id.tv_shop_car_like_name, "砂锅").findViewById(R.id.iv_shop_car_like_cart).performClick();
        settle();
        assertEquals("添加成功", CartViews.toast());
        assertEquals(Arrays.asList("东城生活馆", "海淀鲜果铺", "浦东家居店"), CartViews.texts(main, R.id.tv_shop_car_store_name));
        assertEquals(1, cart.line("cu-1001", "sku-0301").quantity);
    }

    @Test
    public void choosingOneStoreSettlesThatStoreOnly() throws Exception {
        CartViews.row(main, R.id.tv_shop_car_store_name, "海淀鲜果铺").findViewById(R.id.cb_shop_car_store).performClick();
        settle();
        // Only the apples' store is chosen: 2 × 12.80 = 25.60 with a count of 2; the pan is left
        // out.
        assertEquals("¥25.60", text(R.id.tv_total_price));
        assertEquals("去结算(2)", text(R.id.tv_promptly_order));
    }

    @Test
    public void deletingALineRemovesIt() throws Exception {
        main.findViewById(R.id.tv_shop_cart_editor).performClick();
        settle();
        CartViews.row(main, R.id.tv_shop_car_goods_name, "不粘炒锅").findViewById(R.id.tv_shop_car_delete).performClick();
        // Delete asks for confirmation; clickText taps the alert button with that label.
        CartViews.clickText(main, "确定");
        settle();
        assertEquals(Arrays.asList("红富士苹果"), CartViews.texts(main, R.id.tv_shop_car_goods_name));
        assertEquals(Arrays.asList("海淀鲜果铺"), CartViews.texts(main, R.id.tv_shop_car_store_name));
        assertNull(cart.line("cu-1001", "sku-0201"));
    }

    @Test
    public void aCancelledDeleteKeepsTheLineWhenAnotherIsDeleted() throws Exception {
        main.findViewById(R.id.tv_shop_cart_editor).performClick();
        settle();
        CartViews.row(main, R.id.tv_shop_car_goods_name, "不粘炒锅").findViewById(R.id.tv_shop_car_delete).performClick();
        // The pan's delete is cancelled first, so the test checks that the cancel leaves the pan
        // out of the later delete of the chosen apples.
        CartViews.clickText(main, "取消");
        CartViews.row(main, R.id.tv_shop_car_goods_name, "红富士苹果").findViewById(R.id.cb_shop_car_goods).performClick();
        // In edit mode this button, confirmed, removes the chosen lines; only the apples are
        // chosen, so only the pan remains, both on screen and in CartState.
        main.findViewById(R.id.tv_promptly_order).performClick();
        CartViews.clickText(main, "确定");
        settle();
        assertEquals(Arrays.asList("不粘炒锅"), CartViews.texts(main, R.id.tv_shop_car_goods_name));
        assertEquals(1, cart.lines("cu-1001").size());
    }

    @Test
    public void applyingAPromotionTakesItsOfferOffTheTotal() throws Exception {
        main.findViewById(R.id.all_chekbox).performClick();
        settle();
        // 满100打9折 on the pan's 129.00: 12.90 off.
        CartViews.row(main, R.id.tv_shop_car_store_name, "东城生活馆").findViewById(R.id.tv_shop_car_promotion).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = popup.getContentView();
        // The popup's content is not laid out by a window here, so it is measured and laid out by
        // hand to give it rows for find to walk.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        CartViews.find(list, R.id.tv_store_action_item_name, "满100打9折").performClick();
        CartViews.clickText(main, "确定");
        settle();
        assertFalse(popup.isShowing());
        // 10% of the pan's 129.00 is 12.90 off, so 154.60 − 12.90 = 141.70.
        assertEquals("¥141.70", text(R.id.tv_total_price));
        assertEquals("- ¥12.90", text(R.id.tv_favorable));
        assertEquals("满100打9折，已减¥12.90", CartViews.texts(main, R.id.tv_shop_car_promotion).get(0));
    }

    @Test
    public void aStoreCouponIsClaimedUpToItsLimitThenRefused() throws Exception {
        // 满100减10 may be claimed twice.
        CartViews.row(main, R.id.tv_shop_car_store_name, "东城生活馆").findViewById(R.id.tv_shop_car_coupon).performClick();
        assertEquals("东城生活馆", ((TextView) main.findViewById(R.id.tv_coupon_tip_storename)).getText().toString());
        // The first claim button in the store's coupon list, which is the 满100减10 coupon.
        View claim = CartViews.views(main, R.id.lv_get_coupon_list, R.id.do_get_coupon).get(0);
        claim.performClick();
        settle();
        claim.performClick();
        settle();
        // Claims are counted per customer and coupon; two clicks bring cp-01 to its limit of 2.
        assertEquals(Integer.valueOf(2), cart.claims.get("cu-1001").get("cp-01"));
        // After the second claim the button is disabled, so a third click could not be made.
        assertFalse(claim.isEnabled());
    }

    @Test
    public void claimsOfTwoCouponsAreCountedApart() throws Exception {
        // 满50减3 may be claimed twice as well, so one claim of each leaves both buttons as they were.
        standIn.server.seed().getAsJsonArray("coupons").add(JsonParser.parseString("{\"uuid\": \"cp-03\", "
                + "\"storeUuid\": \"so-01\", \"couponName\": \"满50减3\", \"amount\": 3.00, \"minAmount\": 50.00, \"limitNum\": 2}"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.nav_item_take_out_food).performClick();
        settle();
        CartViews.row(main, R.id.tv_shop_car_store_name, "东城生活馆").findViewById(R.id.tv_shop_car_coupon).performClick();
        List<View> claims = CartViews.views(main, R.id.lv_get_coupon_list, R.id.do_get_coupon);
        // The second button's colour is recorded before any claim, so that a claim on the first
        // coupon can be shown not to change it.
        int unclaimed = ((Button) claims.get(1)).getCurrentTextColor();
        claims.get(0).performClick();
        settle();
        claims.get(1).performClick();
        settle();
        assertEquals(unclaimed, ((Button) claims.get(1)).getCurrentTextColor());
    }

    @Test
    public void aCountStopsAtTheStockAndNothingChosenIsNotSettled() throws Exception {
        main.findViewById(R.id.tv_promptly_order).performClick();
        assertEquals("没有选中的商品", CartViews.toast());

        // The pan's stock is 8.
        for (int i = 0; i < 8; i++) {
            CartViews.row(main, R.id.tv_shop_car_goods_name, "不粘炒锅").findViewById(R.id.iv_shop_car_add).performClick();
            settle();
        }
        assertEquals("库存不足,不能再加了", CartViews.toast());
        assertEquals(8, cart.line("cu-1001", "sku-0201").quantity);
        assertEquals("8", CartViews.texts(main, R.id.et_shop_car_num).get(0));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
