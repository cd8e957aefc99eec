/*
 * Pays a store bill on PreferentialPayActivity after opening it through its static start from a
 * plain Activity, then building it from the intent that start recorded. submit types an amount,
 * taps submit and settles. The tests then read the screen, toasts, and the orders list in the
 * server's StorePageState. The successful case continues on PayTypeActivity, using
 * PayTypeActivityTest.payByCard, and checks that the same order changes state.
 */
package com.jallanex.MengTai.UI.StorePage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import standin.server.PayState;
import standin.server.StorePageState;

/**
 * Paying a bill in a store whose payment code was scanned, as the scanner opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferentialPayActivityTest {
    /**
     * A fresh rule for each test; its server holds the StorePageState and PayState the tests read.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void billIsOrderedAtTheStoresDiscountAndPaidOnThePayScreen() throws Exception {
        standIn.logIn("cu-1001");
        PreferentialPayActivity pay = open("so-04");
        assertEquals("蜀香火锅", text(pay, R.id.tv_preferential_store));
        // Store so-04 has an 8.5 rule, so submitting 200 must show ¥170.00 (200 × 0.85) and record
        // one order with customer, store, the em-7 employee from start, and the discounted amount.
        assertEquals("全单8.5折", text(pay, R.id.tv_preferential_rule));
        submit(pay, "200");
        assertEquals("¥170.00", text(pay, R.id.tv_preferential_pay_money));
        Map<String, Object> order = orders().get(0);
        assertEquals("cu-1001", order.get("customerUuid"));
        assertEquals("so-04", order.get("storeUuid"));
        assertEquals("em-7", order.get("employeeUuid"));
        // BigDecimal.equals also compares scale, so payMoney must be held as 170.00, not 170 or
        // 170.0.
        assertEquals(new BigDecimal("170.00"), order.get("payMoney"));
        PayTypeActivity payType = Robolectric.buildActivity(PayTypeActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        ServerStandIn.settle();
        // The pay screen started by submit shows the same amount formatted with one decimal.
        assertEquals("¥170.0", text(payType, R.id.tv_pay_type_price));
        // The static paid flag is set before payByCard. The order map fetched earlier is the one
        // the server updates, so its orderState reads "2" after the card payment.
        PayState.CardGateway.paid = true;
        PayTypeActivityTest.payByCard(standIn, payType, true);
        assertEquals("2", order.get("orderState"));
    }

    @Test
    public void emptyAmountIsRefusedBeforeAnyCall() throws Exception {
        standIn.logIn("cu-1001");
        PreferentialPayActivity pay = open("so-04");
        // A space-only amount must give the prompt toast and add no order.
        submit(pay, " ");
        assertEquals("请输入消费金额", toast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void storeWithoutDiscountRefusesTheBill() throws Exception {
        standIn.logIn("cu-1001");
        // Store so-05 has no discount, so a valid amount is still refused with a toast and no
        // order.
        PreferentialPayActivity pay = open("so-05");
        submit(pay, "50");
        assertEquals("该门店暂不支持优惠买单", toast());
        assertTrue(orders().isEmpty());
    }

    /**
     * Empty strings go in start's first and last arguments; only the store uuid and em-7 are
     * checked later.
     */
    private PreferentialPayActivity open(String storeUuid) throws Exception {
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        PreferentialPayActivity.start(scanner, "", storeUuid, "em-7", "");
        PreferentialPayActivity pay = Robolectric.buildActivity(PreferentialPayActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        ServerStandIn.settle();
        return pay;
    }

    /**
     * Settles after the tap, so toasts and orders are in place before the caller asserts.
     */
    private static void submit(PreferentialPayActivity pay, String amount) throws Exception {
        ((EditText) pay.findViewById(R.id.et_preferential_amount)).setText(amount);
        pay.findViewById(R.id.btn_preferential_submit).performClick();
        ServerStandIn.settle();
    }

    private List<Map<String, Object>> orders() {
        // The server's live order list; it is read after settling, and an empty list means no
        // order was made.
        return standIn.server.state().of(StorePageState.class).orders;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
