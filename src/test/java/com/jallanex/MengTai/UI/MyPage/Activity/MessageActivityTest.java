/*
 * Tests the message centre against the ServerStandIn rule, and gives helpers other My tab tests
 * import. call makes a request with the app's common session params and waits for its answer.
 * myTab opens the main screen on the My tab. next builds the screen an activity has just started.
 * shipAnOrder places and ships an order, which adds a delivery message. The tests read unread
 * badges, a type's list, and the bell on the My tab after pause and resume, which make the screens
 * reload.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Utils.RequestParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import standin.server.OrderState;

/**
 * The message centre, reached from the bell of the My tab: unread badges by type, a type's list,
 * and the bell following the unread total. Its helpers serve the My tab's other screens' tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * Holds the server state for the test, from which shipAnOrder takes the new order and ships
     * it.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /** Makes a call as the app does (with the session), as a test's setup; its answer. */
    public static String call(String method, String... namesAndValues) throws Exception {
        // Starts from RequestParams.getCommonParams, so the call carries the logged-in session as
        // the app's own calls do.
        HashMap<String, String> params = RequestParams.getCommonParams();
        // The arguments are read as name, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        // A one-element array lets the anonymous callback write the answer. It stays "" on
        // failure, or if nothing answers before the settle.
        final String[] answer = {""};
        HttpClient.getInstance().request(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }

            @Override
            public void onFailure() {
            }
        });
        ServerStandIn.settle();
        return answer[0];
    }

    /** The My tab of the main screen. */
    public static ActivityController<MainActivity> myTab() throws Exception {
        // Settled once after setup and once after the nav click, so both the main screen and the
        // My tab have their answers.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ServerStandIn.settle();
        main.get().findViewById(R.id.nav_item_my).performClick();
        ServerStandIn.settle();
        return main;
    }

    /** The screen the activity has just started, set up and with its calls answered. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        ServerStandIn.settle();
        return activity;
    }

    public static RecyclerView laidOut(View list) {
        // measure(0, 0) passes specs of size 0 with mode UNSPECIFIED. The layout to 1080 by 5000
        // leaves room for every row of a short list.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return (RecyclerView) list;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_content);
    }

    /** Ships a paid order of the customer, as the store does. */
    private OrderState.Order shipAnOrder() throws Exception {
        // Orders one unit of sku-0101 from store so-02 for the logged-in customer, at address
        // ad-01.
        String answer = call("saveCartOrder", "addressUuid", "ad-01", "orderJson", "{\"smallChange\":\"1\",\"cartList\":"
                + "[{\"storeUuid\":\"so-02\",\"detials\":[{\"skuNo\":\"sku-0101\",\"buyNum\":\"1\"}]}]}");
        // The answer is used as the failure message, so a refused order shows the server's reply.
        assertTrue(answer, answer.contains("\"return_code\":\"0\""));
        OrderState orders = standIn.server.state().of(OrderState.class);
        // The order just placed is the last one in OrderState.orders.
        OrderState.Order order = orders.orders.get(orders.orders.size() - 1);
        orders.ship(order);
        return order;
    }

    /**
     * Only the visibility is read: VISIBLE when there are unread messages, GONE when none.
     */
    private static int bell(Activity main) {
        return main.findViewById(R.id.iv_mine_message_indicator).getVisibility();
    }

    @Test
    public void aShippedOrderShowsOneUnreadDeliveryMessageUntilItsTypeIsOpened() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = shipAnOrder();
        Activity main = myTab().get();
        main.findViewById(R.id.iv_mine_message).performClick();
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ServerStandIn.settle();
        View window = centre.get().getWindow().getDecorView();
        // The delivery badge shows 1 for the one shipped order.
        assertEquals(View.VISIBLE, window.findViewById(R.id.tv_message_delivery_num).getVisibility());
        assertEquals("1", text(window, R.id.tv_message_delivery_num));
        assertEquals("订单已发货", text(window, R.id.tv_message_delivery));

        window.findViewById(R.id.ll_message_delivery).performClick();
        MessageDetailActivity detail = next(centre.get(), MessageDetailActivity.class);
        RecyclerView list = laidOut(detail.findViewById(R.id.rv_message_detail));
        assertEquals(1, list.getAdapter().getItemCount());
        // The message text joins the order's orderId and, after "顺丰速运 ", its logicNo.
        assertEquals("您的订单" + order.orderId + "已发货，顺丰速运 " + order.logicNo,
                text(list.getChildAt(0), R.id.tv_message_content));

        // Pausing and resuming makes the centre reload its counts. Once the delivery type has been
        // opened, its badge is hidden, while the promotion count of 2 is unchanged.
        centre.pause().resume();
        ServerStandIn.settle();
        assertEquals(View.GONE, window.findViewById(R.id.tv_message_delivery_num).getVisibility());
        assertEquals("2", text(window, R.id.tv_message_promotion_num));
    }

    @Test
    public void theBellOfTheMyTabFollowsTheUnreadTotal() throws Exception {
        standIn.logIn("cu-1001");
        ActivityController<MainActivity> main = myTab();
        // The bell is already shown after login because of messages already unread on the server.
        assertEquals(View.VISIBLE, bell(main.get()));

        main.get().findViewById(R.id.iv_mine_message).performClick();
        MessageActivity centre = next(main.get(), MessageActivity.class);
        // Opening each of the four types marks them read, so the total unread becomes zero.
        for (int type : new int[]{R.id.ll_message_system, R.id.ll_message_promotion, R.id.ll_message_money, R.id.ll_message_delivery}) {
            centre.findViewById(type).performClick();
            next(centre, MessageDetailActivity.class);
        }
        main.pause().resume();
        ServerStandIn.settle();
        assertEquals(View.GONE, bell(main.get()));

        // A newly shipped order adds one unread delivery message, and after resume the bell shows
        // again.
        shipAnOrder();
        main.pause().resume();
        ServerStandIn.settle();
        assertEquals(View.VISIBLE, bell(main.get()));
    }
}
