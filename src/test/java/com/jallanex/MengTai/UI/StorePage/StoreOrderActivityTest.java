/*
 * Drives the store order screen from a product uuid through to payment against the ServerStandIn
 * server. The screen loads the package, the plus button raises the count, and submit records an
 * order in the server's StorePageState and starts the pay screen. That one intent is then opened
 * twice. The first PayTypeActivity tries WeChat, which leaves the order in state 1. The second
 * pays by card, and the test expects the same order map, read once after submit, to move to state
 * 2.
 */
package com.jallanex.MengTai.UI.StorePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivityTest;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Map;

import standin.server.PayState;
import standin.server.StorePageState;

/**
 * Buying a store's service package, as the product page's O2O buy opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderActivityTest {
    /**
     * The order and pay calls reach this rule's server, and the test reads the orders it recorded
     * from there.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void twoPackagesAreOrderedAtTwiceTheirPriceAndPaidOnThePayScreen() throws Exception {
        // Logging in comes before setup, so the screen's first requests already go out as this
        // customer.
        standIn.logIn("cu-1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class);
        intent.putExtra("productUuid", "gp-0401");
        StoreOrderActivity order = Robolectric.buildActivity(StoreOrderActivity.class, intent).setup().get();
        // Settling follows each step that talks to the server, so the views and state asserted
        // next reflect its answer.
        ServerStandIn.settle();
        assertEquals("双人火锅套餐", ((TextView) order.findViewById(R.id.tv_store_order_name)).getText().toString());
        order.findViewById(R.id.tv_store_order_plus).performClick();
        // One package costs 198.00; the plus tap makes the count 2, and 2 × 198.00 gives 396.00.
        assertEquals("¥396.00", ((TextView) order.findViewById(R.id.tv_store_order_total)).getText().toString());
        order.findViewById(R.id.btn_store_order_submit).performClick();
        ServerStandIn.settle();
        // BigDecimal.equals compares scale too, so payMoney must be exactly 396.00; a value of
        // 396.0 would fail.
        Map<String, Object> made = standIn.server.state().of(StorePageState.class).orders.get(0);
        assertEquals("so-04", made.get("storeUuid"));
        assertEquals(2, made.get("num"));
        assertEquals(new BigDecimal("396.00"), made.get("payMoney"));
        // The intent that submit started is kept and used for both pay screens below.
        Intent toPay = shadowOf(order).getNextStartedActivity();
        // WeChat takes the order to its stand-in, which leaves it unpaid.
        PayTypeActivity weChat = Robolectric.buildActivity(PayTypeActivity.class, toPay).setup().get();
        ServerStandIn.settle();
        weChat.findViewById(R.id.ll_pay_type_wechat).performClick();
        ServerStandIn.settle();
        // Choosing WeChat is expected to write its appid to SettingsStore, even though the order
        // stays unpaid.
        assertEquals("wx-stand-in", SettingsStore.getString("appid", ""));
        assertEquals("1", made.get("orderState"));
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, toPay).setup().get();
        ServerStandIn.settle();
        // The pay screen shows the total with one decimal, unlike the order screen's ¥396.00.
        assertEquals("¥396.0", ((TextView) pay.findViewById(R.id.tv_pay_type_price)).getText().toString());
        // This makes the card gateway report the payment as made for the payByCard call that
        // follows.
        PayState.CardGateway.paid = true;
        PayTypeActivityTest.payByCard(standIn, pay, true);
        assertEquals("2", made.get("orderState"));
    }
}
