/*
 * Drives the order list and order detail screens under Robolectric against the server held by the
 * standIn rule, and checks both what the screens show and the order state left on that server.
 * Each test logs in, then creates its order through placeOrder, which sends the same saveCartOrder
 * request that checkout sends through call. A test may then move the order on the server directly
 * with ship or move, and opens OrderActivity on a tab or goes on to OrderDetailActivity through
 * its first row. list, laidOut, text, tap, next and toast find and act on views, and next follows
 * the intent the previous screen started.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivityTest;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Utils.RequestParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import standin.server.OrderState;

/**
 * The mall orders, reached from the My tab's order shortcuts: the list by state, an order's
 * detail and what its buttons do.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with its own rule and
     * the server state it holds; the OrderState read by placeOrder and the tests comes from here.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Makes a call as the app makes it (with the session), as a test's setup; its answer must be ok.
     */
    static String call(String method, String... namesAndValues) throws Exception {
        // Starts from the common request parameters and adds namesAndValues in pairs, index i as
        // the name and i + 1 as its value, so ("addressUuid", "ad-01", "orderJson", json) adds two
        // entries. An odd count throws ArrayIndexOutOfBoundsException on the last name, and a
        // repeated name keeps its last value.
        HashMap<String, String> params = RequestParams.getCommonParams();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals but must still hand the answer back.
        final String[] answer = {null};
        HttpClient.getInstance().request(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }

            // A failure leaves answer[0] null, so the check below throws NullPointerException
            // rather than failing the assertion.
            @Override
            public void onFailure() {
            }
        });
        ServerStandIn.settle();
        // Success is recognised by the literal text "return_code":"0" in the raw JSON, with the
        // code quoted as a string; the whole answer is the assertion message, so a refusal shows
        // what the server said.
        assertTrue(answer[0], answer[0].contains("\"return_code\":\"0\""));
        return answer[0];
    }

    /**
     * Places one order of the SKU through checkout's save call, paid by small change when paid.
     */
    static OrderState.Order placeOrder(ServerStandIn standIn, String skuNo, int buyNum, boolean paid) throws Exception {
        // Builds orderJson by hand for one store, so-02, with one detail line; smallChange is "1"
        // when paid and "0" otherwise. For example, sku-0101, 2, true gives
        // {"smallChange":"1","cartList":[{"storeUuid":"so-02","detials":[{"skuNo":"sku-0101","buyNum":"2"}]}]}.
        call("saveCartOrder", "addressUuid", "ad-01", "orderJson", "{\"smallChange\":\"" + (paid ? 1 : 0)
                + "\",\"cartList\":[{\"storeUuid\":\"so-02\",\"detials\":[{\"skuNo\":\"" + skuNo
                + "\",\"buyNum\":\"" + buyNum + "\"}]}]}");
        OrderState state = standIn.server.state().of(OrderState.class);
        // Returns the last order in the state's list as the one just placed; with no orders at
        // all, get(-1) throws IndexOutOfBoundsException.
        return state.orders.get(state.orders.size() - 1);
    }

    /** OrderActivity on the tab the My tab's shortcut of that index opens. */
    static OrderActivity openOrders(int index) throws Exception {
        // The index extra picks the tab the screen opens on; the tests here use 0 for all orders,
        // 1 for awaiting payment, 2 for awaiting shipment and 4 for awaiting review.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", index);
        // setup() takes the activity through create, start and resume, so its fragments and lists
        // exist before settle() runs.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ServerStandIn.settle();
        return orders;
    }

    /** The list on the tab at that position of the screen's pager, laid out. */
    static RecyclerView list(FragmentActivity screen, int position) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Pager fragments carry tags ending in ":" and their position, so the suffix picks the
            // tab; String.valueOf turns a null tag into "null", which never matches.
            if (String.valueOf(fragment.getTag()).endsWith(":" + position)) {
                // Breadth-first search from the fragment's root view: the queue's head is removed
                // and its children appended until the head is a RecyclerView, the shallowest one,
                // first in child order at its depth. A tree without one empties the queue, and
                // views.get(0) throws IndexOutOfBoundsException.
                ArrayList<View> views = new ArrayList<>();
                views.add(fragment.getView());
                while (!(views.get(0) instanceof RecyclerView)) {
                    View view = views.remove(0);
                    // The instanceof test sits in the loop condition, so leaf views add nothing
                    // and are simply dropped.
                    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                        views.add(((ViewGroup) view).getChildAt(i));
                    }
                }
                return laidOut((RecyclerView) views.get(0));
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /**
     * Gives the list a size and a layout pass, because RecyclerView adds its row views as children
     * only while laying out; before that, getChildAt returns null.
     */
    static RecyclerView laidOut(RecyclerView list) {
        // 0 is an UNSPECIFIED measure spec of size 0 for both width and height; the layout call
        // below sets the real bounds.
        list.measure(0, 0);
        // A 1080 by 5000 pixel frame, tall enough that the first rows are bound as children; rows
        // starting below 5000 pixels are not.
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Takes the intent the from screen started and builds that activity from it; each started
     * intent is handed out once, so a second call sees the next one. The class check runs first,
     * so a wrong screen fails with both names; if no activity was started, the call fails with
     * NullPointerException at getComponent.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        ServerStandIn.settle();
        return activity;
    }

    /** Clicks the view under root that shows the text (a dialog's button, say). */
    static void tap(View root, String text) {
        // findViewsWithText matches views whose text contains the given text, ignoring case. The
        // last match in tree order is clicked, and no match fails with the text in the message.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        found.get(found.size() - 1).performClick();
    }

    static String toast() {
        // Reads the newest toast's custom text view; with no toast shown, getLatestToast returns
        // null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    /**
     * Looks the SKU up in the seed's products and their skus. The cancel test reads 8 after
     * ordering 2 and 10 after cancelling, so the stock read here follows the server's changes; an
     * unknown SKU fails with its number.
     */
    int stock(String skuNo) {
        for (JsonElement product : standIn.server.seed().getAsJsonArray("products")) {
            for (JsonElement sku : product.getAsJsonObject().getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("skuNo").getAsString().equals(skuNo)) {
                    return sku.getAsJsonObject().get("stock").getAsInt();
                }
            }
        }
        throw new AssertionError(skuNo);
    }

    /** The order's detail, opened from its row in the list of all orders. */
    static OrderDetailActivity openDetail() throws Exception {
        // Clicks row 0 of tab 0; each test that uses this has placed exactly one order, so that
        // row is its order.
        OrderActivity orders = openOrders(0);
        list(orders, 0).getChildAt(0).performClick();
        return next(orders, OrderDetailActivity.class);
    }

    /**
     * A paid order of two units shows first under tab 2 with its shop and status, and its detail
     * shows the status and the amount paid from small change. The detail's customer service button
     * records the shop's chat in ShadowNtalker.chat, and its phone button starts a dial intent for
     * the shop's number once the dialog is confirmed.
     */
    @Test
    @Config(shadows = GoodDetailActivityTest.ShadowNtalker.class)
    public void aPaidOrderShowsUnderToShipAndInItsDetail() throws Exception {
        standIn.logIn("cu-1001");
        placeOrder(standIn, "sku-0101", 2, true);
        OrderActivity orders = openOrders(2);
        View row = list(orders, 2).getChildAt(0);
        assertEquals("海淀鲜果铺", text(row, R.id.tv_item_order_store));
        assertEquals("待发货", text(row, R.id.tv_item_order_status));
        row.performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals("待发货", text(detail.getWindow().getDecorView(), R.id.tv_order_detail_body_status));
        assertEquals("现金零钱支付:¥33.60", text(detail.getWindow().getDecorView(), R.id.tv_order_detail_body_price_change));
        // Its shop's chat, and its shop's phone called from the dialog.
        detail.findViewById(R.id.ll_order_detail_customer_service).performClick();
        detail.findViewById(R.id.ll_order_detail_mobile).performClick();
        tap(detail.getWindow().getDecorView(), "确定");
        // Both results are checked in one string: the chat ShadowNtalker recorded, then the data
        // of the dial intent the detail started.
        assertEquals("tx_so02_9999 null tel:010-62552002", GoodDetailActivityTest.ShadowNtalker.chat + " " + shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /**
     * Placing 2 units leaves stock at 8; cancelling from the row makes the order CLOSED and stock
     * is back to 10, the 2 returned.
     */
    @Test
    public void cancellingAnUnpaidOrderClosesItAndReturnsTheStock() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0102", 2, false);
        assertEquals(8, stock("sku-0102"));
        OrderActivity orders = openOrders(1);
        View row = list(orders, 1).getChildAt(0);
        assertEquals("待付款", text(row, R.id.tv_item_order_status));
        tap(row, "取消订单");
        tap(orders.getWindow().getDecorView(), "确定");
        ServerStandIn.settle();
        // The change's answer makes the tabs reload.
        ServerStandIn.settle();
        assertEquals(OrderState.CLOSED, order.orderState);
        assertEquals(10, stock("sku-0102"));
        assertEquals("已取消", text(list(orders, 0).getChildAt(0), R.id.tv_item_order_status));
        // Tab 1's first child is still there but has no order status view, so the order's row is
        // gone from the awaiting-payment list.
        assertNull(list(orders, 1).getChildAt(0).findViewById(R.id.tv_item_order_status));
    }

    /**
     * A shipped order opened from the all-orders list shows as awaiting receipt. Confirming and
     * accepting the dialog makes it RECEIVED on the server, starts the review screen and lists the
     * order under tab 4.
     */
    @Test
    public void confirmingReceiptMovesTheOrderToReviewAndOpensTheReview() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0101", 1, true);
        // ship changes the server's state directly before any screen opens, so the screens load
        // the order as already shipped.
        standIn.server.state().of(OrderState.class).ship(order);
        OrderDetailActivity detail = openDetail();
        assertEquals("待收货", text(detail.getWindow().getDecorView(), R.id.tv_order_detail_body_status));
        tap(detail.getWindow().getDecorView(), "确认收货");
        tap(detail.getWindow().getDecorView(), "收到啦");
        ServerStandIn.settle();
        assertEquals(OrderState.RECEIVED, order.orderState);
        assertEquals(OrderCommentActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        OrderActivity orders = openOrders(4);
        assertEquals("待评价", text(list(orders, 4).getChildAt(0), R.id.tv_item_order_status));
    }

    /**
     * A received order deleted from its row on tab 0, after confirming, is marked deleted on the
     * server, and the list's first child no longer holds an order row.
     */
    @Test
    public void deletingAFinishedOrderTakesItOffTheList() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0101", 1, true);
        // move sets the state and its description on the server directly, with no shipment step.
        standIn.server.state().of(OrderState.class).move(order, OrderState.RECEIVED, "买家已确认收货");
        OrderActivity orders = openOrders(0);
        tap(list(orders, 0).getChildAt(0), "删除订单");
        tap(orders.getWindow().getDecorView(), "确定");
        ServerStandIn.settle();
        ServerStandIn.settle();
        assertTrue(order.deleted);
        assertNull(list(orders, 0).getChildAt(0).findViewById(R.id.tv_item_order_status));
    }

    /**
     * Declining a delete on a closed order leaves it in place; the phone dialog's confirm
     * afterwards only dials and is not taken as the earlier delete.
     */
    @Test
    public void theCallDialogAfterADeclinedDeleteCallsTheShopAndDeletesNothing() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0101", 1, false);
        standIn.server.state().of(OrderState.class).move(order, OrderState.CLOSED, "订单已取消");
        OrderDetailActivity detail = openDetail();
        tap(detail.getWindow().getDecorView(), "删除订单");
        tap(detail.getWindow().getDecorView(), "取消");
        detail.findViewById(R.id.ll_order_detail_mobile).performClick();
        tap(detail.getWindow().getDecorView(), "确定");
        ServerStandIn.settle();
        assertFalse(order.deleted);
        // Only a dial intent was started, and deleted is still false.
        assertEquals("tel:010-62552002", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /**
     * The logistics screen of a shipped order shows the carrier, the waybill number stored on the
     * order and its two tracking steps, the first at the top.
     */
    @Test
    public void theLogisticsScreenShowsTheCarrierNumberAndSteps() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0101", 1, true);
        standIn.server.state().of(OrderState.class).ship(order);
        OrderDetailActivity detail = openDetail();
        tap(detail.getWindow().getDecorView(), "查看物流");
        View delivery = next(detail, DeliveryMessageActivity.class).getWindow().getDecorView();
        assertEquals("承运来源: 顺丰速运", text(delivery, R.id.tv_delivery_type));
        assertEquals("运单号: " + order.logicNo, text(delivery, R.id.tv_delivery_numer));
        RecyclerView steps = laidOut((RecyclerView) delivery.findViewById(R.id.rv_delivery));
        assertEquals(2, steps.getChildCount());
        assertEquals("快件已揽收，正在发往收货地", text(steps.getChildAt(0), R.id.tv_delivery_item_content));
    }

    /**
     * The order is closed on the server after the tab has loaded, so the row still offers payment.
     * Tapping it gets the server's refusal as a toast and starts no payment screen.
     */
    @Test
    public void payingAnOrderCancelledMeanwhileIsRefused() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0101", 1, false);
        OrderActivity orders = openOrders(1);
        standIn.server.state().of(OrderState.class).move(order, OrderState.CLOSED, "订单已取消");
        tap(list(orders, 1).getChildAt(0), "立即付款");
        ServerStandIn.settle();
        assertEquals("订单状态已改变，请刷新", toast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
