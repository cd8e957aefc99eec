/*
 * Checks the checkout screen reached from the cart tab. Before each test the customer is logged
 * in, two cart lines are added on the server, MainActivity is built and the cart tab is selected.
 * checkout selects every line or one store's line, starts settlement and builds
 * CreateOrderActivity; useSmallChange goes through the small-change dialog and then the pay
 * password dialog. next scans the started intents for a given screen, and the address screen's
 * result goes back to the order screen through receiveResult. The totals are 129.00 + 25.60 =
 * 154.60 for the goods, plus 8.00 freight for 162.60, and 112.60 after 50.00 of small change.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import static com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.server.CartState;
import standin.server.OrderState;

/**
 * Checkout, reached from the cart tab's 去结算 with a pan of one store (129.00, free freight) and
 * two kilos of apples of another (25.60 and 8.00 freight); the customer has 50.00 of cash small
 * change, pay password 123456, and a default address in 东城区.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CreateOrderActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private Activity main;
    private CartState cart;

    @Before
    public void openCartTab() throws Exception {
        standIn.logIn("cu-1001");
        cart = standIn.server.state().of(CartState.class);
        cart.add("cu-1001", "sku-0201", 1);
        // Quantity 2 of the apples, whose line comes to 25.60.
        cart.add("cu-1001", "sku-0101", 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.nav_item_take_out_food).performClick();
        // The cart tab loads its lines from the server, so the settle is needed before any
        // checkbox is clicked.
        settle();
    }

    @Test
    public void settlingTwoCartItemsShowsThemWithTheTotal() throws Exception {
        CreateOrderActivity order = checkout(true);
        assertEquals(Arrays.asList("不粘炒锅", "红富士苹果"), CartViews.texts(order, R.id.rv_create_order, R.id.tv_create_order_good_name));
        // Goods only: 129.00 + 25.60.
        assertEquals("¥154.60", text(order, R.id.tv_create_order_total_good_price));
        // Goods plus the 8.00 freight of the second store.
        assertEquals("¥162.60", text(order, R.id.tv_create_order_order_total_price));
        assertEquals("¥162.60", text(order, R.id.tv_create_order_total_price));
        assertEquals("北京市北京市东城区 东单北大街1号", text(order, R.id.tv_take_out_order_consignee_address));
    }

    @Test
    public void anAddressChosenOnTheAddressScreenShowsOnTheOrder() throws Exception {
        CreateOrderActivity order = checkout(true);
        order.findViewById(R.id.rl_take_out_order_consignee_content).performClick();
        Intent intent = next(order, AddressManageActivity.class);
        AddressManageActivity addresses = Robolectric.buildActivity(AddressManageActivity.class, intent).setup().get();
        settle();
        // The address row is found by its full address text, and its select control returns the
        // choice.
        CartViews.row(addresses.findViewById(R.id.rv_address_manage), R.id.tv_address_manage_address, "北京市北京市海淀区中关村大街27号")
                .findViewById(R.id.ll_address_manage_select).performClick();
        assertEquals(AddressManageActivity.RESULT_CODE_CONSIGNEE, shadowOf(addresses).getResultCode());
        // Passes the address screen's result code and intent to the order screen, as the system
        // would when that screen finishes.
        shadowOf(order).receiveResult(intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        settle();
        assertEquals("北京市北京市海淀区 中关村大街27号", text(order, R.id.tv_take_out_order_consignee_address));
    }

    @Test
    public void anAddressChosenAfterUsingSmallChangeKeepsTheLowerAmountToPay() throws Exception {
        CreateOrderActivity order = checkout(true);
        useSmallChange(order, "123456");
        order.findViewById(R.id.rl_take_out_order_consignee_content).performClick();
        Intent intent = next(order, AddressManageActivity.class);
        AddressManageActivity addresses = Robolectric.buildActivity(AddressManageActivity.class, intent).setup().get();
        settle();
        CartViews.row(addresses.findViewById(R.id.rv_address_manage), R.id.tv_address_manage_address, "北京市北京市海淀区中关村大街27号")
                .findViewById(R.id.ll_address_manage_select).performClick();
        shadowOf(order).receiveResult(intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        settle();
        // The small-change discount survives the address change, so the amount to pay stays 162.60
        // − 50.00.
        assertEquals("-¥50.00", text(order, R.id.tv_create_order_change_discount));
        assertEquals("¥112.60", text(order, R.id.tv_create_order_total_price));
    }

    @Test
    public void usingSmallChangeWithTheRightPayPasswordLowersTheAmountToPay() throws Exception {
        CreateOrderActivity order = checkout(true);
        useSmallChange(order, "123456");
        assertEquals("¥112.60", text(order, R.id.tv_create_order_total_price));
        assertEquals("-¥50.00", text(order, R.id.tv_create_order_change_discount));
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        CreateOrderActivity order = checkout(true);
        Dialog dialog = useSmallChange(order, "654321");
        assertEquals("密码错误", CartViews.toast());
        // A wrong password clears the password field and leaves the total unchanged.
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_pass_word_check)).getText().toString());
        assertEquals("¥162.60", text(order, R.id.tv_create_order_total_price));
    }

    @Test
    public void savingWithARemainderOpensThePayScreenAndTheOrderedItemsLeaveTheCart() throws Exception {
        CreateOrderActivity order = checkout(true);
        useSmallChange(order, "123456");
        order.findViewById(R.id.tv_create_order_confirm).performClick();
        settle();
        Intent pay = next(order, PayTypeActivity.class);
        PayTypeActivity payType = Robolectric.buildActivity(PayTypeActivity.class, pay).setup().get();
        settle();
        // The pay screen shows the amount without a trailing zero.
        assertEquals("¥112.6", text(payType, R.id.tv_pay_type_price));
        // One order per store: two were made.
        assertEquals(2, standIn.server.state().of(OrderState.class).of("cu-1001").size());
        assertEquals(0, cart.lines("cu-1001").size());
        // The cart tab no longer lists any goods.
        assertEquals(Arrays.asList(), CartViews.texts(main, R.id.tv_shop_car_goods_name));
    }

    @Test
    public void savingWithNothingLeftToPayOpensTheSuccessPage() throws Exception {
        // Only the second store's line: 25.60 + 8.00 = 33.60, which 50.00 of small change covers
        // in full, leaving 0.00.
        CreateOrderActivity order = checkout(false);
        useSmallChange(order, "123456");
        assertEquals("¥0.00", text(order, R.id.tv_create_order_total_price));
        order.findViewById(R.id.tv_create_order_confirm).performClick();
        settle();
        next(order, PaySuccessActivity.class);
        // Paid in full, the single order is stored as PAID and the pay screen is skipped.
        assertEquals(OrderState.PAID, standIn.server.state().of(OrderState.class).of("cu-1001").get(0).orderState);
        // Only the ordered store's line leaves the cart; the pan stays.
        assertEquals(Arrays.asList("不粘炒锅"), CartViews.texts(main, R.id.tv_shop_car_goods_name));
    }

    /** Turns on the cash small change and confirms it with the pay password given. */
    static Dialog useSmallChange(CreateOrderActivity order, String password) throws Exception {
        order.findViewById(R.id.cs_create_order_change_discount).performClick();
        // Confirming the first dialog opens the password dialog, which is the latest dialog once
        // things have settled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_samll_change_type_yes).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pass_word_check)).setText(password);
        dialog.findViewById(R.id.tv_pass_word_check_yes).performClick();
        settle();
        return dialog;
    }

    private CreateOrderActivity checkout(boolean both) throws Exception {
        if (both) {
            // The select-all box ticks every line of both stores.
            main.findViewById(R.id.all_chekbox).performClick();
        } else {
            // Ticks only that store's line, so only that store is ordered.
            CartViews.row(main, R.id.tv_shop_car_store_name, "海淀鲜果铺").findViewById(R.id.cb_shop_car_store).performClick();
        }
        settle();
        main.findViewById(R.id.tv_promptly_order).performClick();
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, next(main, CreateOrderActivity.class)).setup().get();
        settle();
        return order;
    }

    /** The next screen the activity opened of that class. */
    static Intent next(Activity from, Class<?> screen) {
        // Reads started intents until one names the screen, discarding the ones before it; it
        // fails if none of them match.
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " opened");
    }

    static String text(Activity activity, int id) {
        // Unlike MyPageFragmentTest's helper, this reads the text even when the view is hidden.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
