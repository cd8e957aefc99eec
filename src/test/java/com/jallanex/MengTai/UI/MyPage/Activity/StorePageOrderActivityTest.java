/*
 * Checks the store order screen's tabs and the preferential bill screens, with orders placed
 * through the call helper shared from OrderActivityTest. A test can mark the newest order paid by
 * writing its orderState in StorePageState before the screen is opened, so the order loads under
 * the matching tab. openStoreOrders starts StorePageOrderActivity with a tab index through its
 * static start method, and the list, text, tap and next helpers read rows and follow the screens
 * they start. In these tests, tab 1 holds unpaid orders and tab 2 holds paid, unused ones.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.call;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.laidOut;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.list;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.next;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.tap;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import standin.server.StorePageState;

/**
 * The store and service orders and the preferential-pay bills, reached from the My tab's store
 * order shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePageOrderActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /** The store orders on the tab of that index, opened as the My tab's shortcuts open them. */
    private StorePageOrderActivity openStoreOrders(int index) throws Exception {
        // A plain Activity hosts the start call, so MainActivity need not be built to reach the
        // screen.
        Activity myTab = Robolectric.buildActivity(Activity.class).setup().get();
        StorePageOrderActivity.start(myTab, index);
        // start only records an intent; next builds the screen from it and checks its class.
        return next(myTab, StorePageOrderActivity.class);
    }

    /** The store order made last; its orderState "2" is the card gateway's paid. */
    private Map<String, Object> lastStoreOrder() {
        List<Map<String, Object>> orders = standIn.server.state().of(StorePageState.class).orders;
        // Takes the last element, so it fails with an index error if no order has been made yet.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void aPaidPackageShowsUnderUnusedWithItsStoreAndItsVoucher() throws Exception {
        standIn.logIn("cu-1001");
        call("submitO2OOrder", "groupUuid", "gp-0401", "num", "1");
        // Set before the screen opens, so the first load already sees the order as paid and lists
        // it under tab 2.
        lastStoreOrder().put("orderState", "2");
        StorePageOrderActivity orders = openStoreOrders(2);
        // The first row of tab 2's list, the unused orders.
        View row = list(orders, 2).getChildAt(0);
        assertEquals("蜀香火锅", text(row, R.id.tv_item_order_store));
        assertEquals("未使用", text(row, R.id.tv_item_order_status));
        tap(row, "查看劵码");
        View detail = next(orders, ServiceOrderDetailActivity.class).getWindow().getDecorView();
        assertEquals("双人火锅套餐  x1", text(detail, R.id.tv_service_order_product));
        // A voucher code is 12 digits beginning with 8.
        assertEquals(true, text(detail, R.id.tv_service_order_extra).matches("券码：8\\d{11}"));
    }

    @Test
    public void anUnpaidPackageShowsUnderToPayWithoutAVoucher() throws Exception {
        standIn.logIn("cu-1001");
        // Two of one package, left unpaid; the detail later shows 59.80 for the pair.
        call("submitO2OOrder", "groupUuid", "gp-0201", "num", "2");
        StorePageOrderActivity orders = openStoreOrders(1);
        View row = list(orders, 1).getChildAt(0);
        assertEquals("待付款", text(row, R.id.tv_item_order_status));
        // Made again, as after a rotation, each tab keeps its own list.
        ActivityController<StorePageOrderActivity> again = Robolectric.buildActivity(StorePageOrderActivity.class, orders.getIntent()).setup();
        ServerStandIn.settle();
        again.recreate();
        ServerStandIn.settle();
        assertEquals("待付款", text(list(again.get(), 1).getChildAt(0), R.id.tv_item_order_status));
        // Tab 2 of the first screen shows no order row, because the only order is unpaid.
        assertEquals(null, list(orders, 2).getChildAt(0).findViewById(R.id.tv_item_order_status));
        // Clicking the row itself, not a button, opens the service order detail.
        row.performClick();
        View detail = next(orders, ServiceOrderDetailActivity.class).getWindow().getDecorView();
        assertEquals("实付金额：¥59.80", text(detail, R.id.tv_service_order_pay));
        assertEquals(false, text(detail, R.id.tv_service_order_extra).startsWith("券码"));
    }

    @Test
    public void aPreferentialBillShowsInTheBillListAndItsDetail() throws Exception {
        standIn.logIn("cu-1001");
        // A bill of 200 at this store; the detail later shows 8.5折 and 170.00, which is 200 ×
        // 0.85.
        call("submitPreferentialPay", "storeUuid", "so-04", "totalMoney", "200");
        lastStoreOrder().put("orderState", "2");
        StorePageOrderActivity orders = openStoreOrders(0);
        // The preferential icon on the order screen opens the bill list.
        orders.findViewById(R.id.iv_store_page_order_perferential).performClick();
        ServiceOrderPreferentialListActivity bills = next(orders, ServiceOrderPreferentialListActivity.class);
        // laidOut gives the list a layout so that its first row exists as a child view.
        View row = laidOut((RecyclerView) bills.findViewById(R.id.rcv_store_page_order)).getChildAt(0);
        assertEquals("蜀香火锅", text(row, R.id.tv_preferential_order_store));
        assertEquals("消费金额: ¥200.00", text(row, R.id.tv_preferential_order_total));
        row.performClick();
        View detail = next(bills, ServiceOrderPreferentialDetailActivity.class).getWindow().getDecorView();
        assertEquals("优惠：8.5折", text(detail, R.id.tv_service_order_product));
        assertEquals("实付金额：¥170.00", text(detail, R.id.tv_service_order_pay));
    }
}
