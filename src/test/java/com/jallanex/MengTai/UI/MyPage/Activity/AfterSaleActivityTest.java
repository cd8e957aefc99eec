/*
 * Exercises the after-sale flows against ServerStandIn. A logged-in customer's order is placed,
 * set to RECEIVED directly in the server's OrderState, and its detail opened. A return or a
 * complaint is then filed from that detail. The result is read both from AfterSaleState on the
 * server and from the rows of AfterSaleActivity's pager tabs, indexed 1 for returns and 3 for
 * complaints. The shared steps come from OrderActivityTest's static helpers: placing and opening
 * orders, tapping by text, following started activities, reading toasts and laying out lists. Some
 * tests also write server state directly to reach the stage a step needs.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.laidOut;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.list;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.next;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.openDetail;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.placeOrder;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.tap;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.text;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.server.AfterSaleState;
import standin.server.OrderState;

/**
 * After-sale: applying from a received order's detail, then the My tab's after-sale screen with
 * its tabs refund, return, exchange and complaints.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /** A received order of two apples, its detail open. */
    private OrderDetailActivity receivedOrderDetail() throws Exception {
        // Places an order for two of sku-0101 as customer cu-1001; the boolean is passed to
        // placeOrder as it stands.
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0101", 2, true);
        // Sets RECEIVED directly in the server's OrderState with that note, without going through
        // other screens, before the detail is opened.
        standIn.server.state().of(OrderState.class).move(order, OrderState.RECEIVED, "买家已确认收货");
        return openDetail();
    }

    /** 申请售后 → 退货 on the detail, the count typed and the first reason ticked, then sent. */
    private ReturnGoodsServiceActivity applyForReturn(OrderDetailActivity detail, String count) throws Exception {
        // Both taps match visible text in the detail's window: 申请售后 first, then 退货, after which
        // ReturnGoodsServiceActivity must be the next started activity.
        tap(detail.getWindow().getDecorView(), "申请售后");
        tap(detail.getWindow().getDecorView(), "退货");
        ReturnGoodsServiceActivity form = next(detail, ReturnGoodsServiceActivity.class);
        ((EditText) form.findViewById(R.id.et_after_sale_form_count)).setText(count);
        // laidOut makes the reason rows exist as children. Child 1 is the row whose reason later
        // shows as 原因：质量问题 in the first test.
        laidOut((RecyclerView) form.findViewById(R.id.rv_after_sale_form_reason)).getChildAt(1).performClick();
        // Submitting sends the application, and the settle lets its answer arrive before the
        // caller checks the toast, the form or the server.
        form.findViewById(R.id.btn_after_sale_form_submit).performClick();
        ServerStandIn.settle();
        return form;
    }

    /**
     * Builds AfterSaleActivity and pages to the tab index. Settling after the page change lets
     * that tab's list load before rows are read.
     */
    private AfterSaleActivity openAfterSale(int tab) throws Exception {
        AfterSaleActivity afterSale = Robolectric.buildActivity(AfterSaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterSaleActivity.class)).setup().get();
        ((ViewPager) afterSale.findViewById(R.id.vp_after_sale)).setCurrentItem(tab);
        ServerStandIn.settle();
        return afterSale;
    }

    /**
     * The server's first application; each test that calls this has filed exactly one.
     */
    private AfterSaleState.Application application() {
        return standIn.server.state().of(AfterSaleState.class).applications.get(0);
    }

    /**
     * Returning 1 of the 2 bought is accepted: the form finishes, and the returns tab shows the
     * row waiting for the merchant at ¥12.80. Tapping the row opens AfterSaleDetailActivity with
     * the ticked reason.
     */
    @Test
    public void aReturnOfOneItemShowsUnderReturnsWithItsReason() throws Exception {
        ReturnGoodsServiceActivity form = applyForReturn(receivedOrderDetail(), "1");
        assertTrue(form.isFinishing());
        AfterSaleActivity afterSale = openAfterSale(1);
        View row = list(afterSale, 1).getChildAt(0);
        assertEquals("待商家处理", text(row, R.id.tv_after_sale_state));
        assertEquals("¥12.80", text(row, R.id.tv_after_sale_money));
        row.performClick();
        View detail = next(afterSale, AfterSaleDetailActivity.class).getWindow().getDecorView();
        assertEquals("原因：质量问题", text(detail, R.id.tv_after_sale_detail_reason));
    }

    /**
     * 3 is more than the 2 bought, so a toast refuses it, the form stays open, and no application
     * reaches the server.
     */
    @Test
    public void returningMoreItemsThanWereBoughtIsRefused() throws Exception {
        ReturnGoodsServiceActivity form = applyForReturn(receivedOrderDetail(), "3");
        assertEquals("申请数量不能超过购买数量", toast());
        assertFalse(form.isFinishing());
        assertTrue(standIn.server.state().of(AfterSaleState.class).applications.isEmpty());
    }

    @Test
    public void cancellingAnApplicationTakesItOffTheList() throws Exception {
        applyForReturn(receivedOrderDetail(), "1");
        AfterSaleActivity afterSale = openAfterSale(1);
        // The cancel button opens a confirmation dialog inside the activity's content view.
        list(afterSale, 1).getChildAt(0).findViewById(R.id.btn_after_sale_cancel).performClick();
        // The dialog's last button confirms.
        ArrayList<View> buttons = new ArrayList<>();
        collectButtons(afterSale.findViewById(android.R.id.content), buttons);
        buttons.get(buttons.size() - 1).performClick();
        ServerStandIn.settle();
        ServerStandIn.settle();
        assertTrue(standIn.server.state().of(AfterSaleState.class).applications.isEmpty());
        // The tab still has a first child, but it has no tv_after_sale_state view, so it is not an
        // application row.
        assertNull(list(afterSale, 1).getChildAt(0).findViewById(R.id.tv_after_sale_state));
    }

    @Test
    public void sendingGoodsBackRecordsTheCarrierAndNumber() throws Exception {
        applyForReturn(receivedOrderDetail(), "1");
        // Writes state "5" on the server before the list loads. The row's send button is then
        // used, and after submitting the state must be "6".
        application().state = "5";
        AfterSaleActivity afterSale = openAfterSale(1);
        list(afterSale, 1).getChildAt(0).findViewById(R.id.btn_after_sale_send).performClick();
        SendGoodActivity send = next(afterSale, SendGoodActivity.class);
        ((EditText) send.findViewById(R.id.et_after_sale_form_company)).setText("顺丰速运");
        ((EditText) send.findViewById(R.id.et_after_sale_form_number)).setText("SF1234567890");
        // The typed carrier and tracking number must be stored as they are, in logisCompanyName
        // and logicNo.
        send.findViewById(R.id.btn_after_sale_form_submit).performClick();
        ServerStandIn.settle();
        assertEquals("寄回信息已提交", toast());
        assertEquals("6", application().state);
        assertEquals("顺丰速运", application().logisCompanyName);
        assertEquals("SF1234567890", application().logicNo);
    }

    /**
     * The order is placed but not moved to RECEIVED, so the complaint is filed on an order in its
     * placed state.
     */
    @Test
    public void aComplaintShowsUnderComplaints() throws Exception {
        standIn.logIn("cu-1001");
        placeOrder(standIn, "sku-0101", 1, true);
        OrderDetailActivity detail = openDetail();
        // Settles after tapping 投诉 before the started ComplaintApplyActivity is followed.
        tap(detail.getWindow().getDecorView(), "投诉");
        ServerStandIn.settle();
        ComplaintApplyActivity form = next(detail, ComplaintApplyActivity.class);
        ((EditText) form.findViewById(R.id.et_after_sale_form_note)).setText("迟迟不发货");
        form.findViewById(R.id.btn_after_sale_form_submit).performClick();
        ServerStandIn.settle();
        assertEquals("投诉已提交", toast());
        // Tab 3 lists complaints. The row shows the order's store name with a trailing '>'.
        AfterSaleActivity afterSale = openAfterSale(3);
        View row = list(afterSale, 3).getChildAt(0);
        assertEquals("海淀鲜果铺>", text(row, R.id.tv_after_sale_store));
        assertEquals("待商家处理", text(row, R.id.tv_after_sale_state));
        // Back from a detail with a change, the list reloads: once the server lists none, none show.
        standIn.server.state().of(AfterSaleState.class).complaints.clear();
        // Picks the fragment whose tag ends in ":3". String.valueOf turns a null tag into "null",
        // so untagged fragments are skipped without an exception.
        for (Fragment fragment : afterSale.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(fragment.getTag()).endsWith(":3")) {
                fragment.onActivityResult(0, Activity.RESULT_OK, null);
            }
        }
        // Advances the main looper by one second so that delayed work queued by onActivityResult
        // runs before the server is settled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerStandIn.settle();
        assertNull(list(afterSale, 3).getChildAt(0).findViewById(R.id.tv_after_sale_state));
    }

    /**
     * A pre-order walk that adds each TextView with a click listener. Button extends TextView, so
     * dialog buttons are included, and the last one added is the last in tree order.
     */
    private static void collectButtons(View view, ArrayList<View> buttons) {
        if (view instanceof TextView && view.hasOnClickListeners()) {
            buttons.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectButtons(((ViewGroup) view).getChildAt(i), buttons);
        }
    }
}
