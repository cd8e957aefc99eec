/*
 * Covers the heating bill flows against ServerStandIn for a logged-in customer. The web path opens
 * the heating page through ActionClickUtil and calls the page's JavaScript bridge directly. A
 * positive amount starts PayTypeActivity and is paid by card; a zero amount shows a toast, opens
 * the success page and finishes the web screen. The native screens are built directly with a code
 * extra. Each test settles server calls after every step before it asserts on views, toasts,
 * dialogs or the next started intent.
 */
package com.jallanex.MengTai.UI.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivityTest;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.JsBridge;
import com.jallanex.SDK.Config.ApiEndpoints;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PayState;
import standin.server.ThermalState;

/**
 * Heating bills: the web page the My tab opens (its JS bridge to the pay screen), and the native
 * screens of the other version, started with the extras their code reads (nothing opens them).
 */
@RunWith(RobolectricTestRunner.class)
public class HeatingPaymentTest {
    /**
     * This path sits under ApiEndpoints.BASE_URL. gongre.html is the entry page, and
     * paySuccess.html is the page opened after a zero-total payment.
     */
    private static final String PAGE = "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/";
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * This runs before each test, so every screen here acts for cu-1001.
     */
    @Before
    public void logIn() {
        standIn.logIn("cu-1001");
    }

    @Test
    public void webPagePaysAPositiveTotalOnThePayScreenAndAZeroTotalAtOnce() throws Exception {
        // A bare Activity serves as the launching context, so the intent that handleActionUrl
        // starts can be read from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionClickUtil.handleActionUrl(home, ApiEndpoints.BASE_URL + PAGE + "gongre.html");
        WebViewActivity page = open(home, WebViewActivity.class);
        // This is the object the page reaches as window.android; calling its methods here acts as
        // the page's script would.
        JsBridge bridge = (JsBridge) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("android");

        // The page makes the heating order (HT10001, pay number PM10001) before it hands it to the app.
        MessageActivityTest.call("submitThermalPay", "code", "2001001");
        // A positive total such as 3424.00 makes the bridge hand off to the pay screen rather than
        // paying at once.
        bridge.goAppPay("HT10001", "PM10001", "3424.00");
        PayTypeActivity pay = open(page, PayTypeActivity.class);
        Intent extras = pay.getIntent();
        assertEquals("3", extras.getStringExtra("type"));
        assertEquals("1", extras.getStringExtra("apply"));
        assertEquals("HT10001", extras.getStringExtra("orderId"));
        assertEquals("PM10001", extras.getStringExtra("payMainNo"));
        assertEquals("¥3424.00", ((TextView) pay.findViewById(R.id.tv_pay_type_price)).getText().toString());
        PayState.CardGateway.paid = true;
        PayTypeActivityTest.payByCard(standIn, pay, true);
        // The card payment must mark paid the order that submitThermalPay created above.
        assertTrue(standIn.server.state().of(ThermalState.class).order("HT10001").paid);

        // A total of "0" skips the pay screen. The bridge toasts success, opens paySuccess.html
        // with the order id as its query, and finishes the page.
        bridge.goAppPay("HT10002", "PM10002", "0");
        assertEquals("支付成功", toast());
        assertEquals(ApiEndpoints.BASE_URL + PAGE + "paySuccess.html?orderId=HT10002",
                shadowOf(page).getNextStartedActivity().getStringExtra("webActionUrl"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void accountOfAHeatingCodeShowsItsPeriodsAndTotal() throws Exception {
        ThermalPaymentDetailsActivity bill = bill("2001001");
        assertEquals("张*", text(bill, R.id.user_name));
        assertEquals("幸福小区3号楼2单元301", text(bill, R.id.village));
        assertEquals("¥3424.0元", text(bill, R.id.payment_money));
        assertEquals("5%", text(bill, R.id.return_ratio));
        RecyclerView periods = bill.findViewById(R.id.payment_details);
        // A RecyclerView creates no child views until it is measured and laid out. The 1080 × 5000
        // box is tall enough for both period rows, so getChildAt(0) exists.
        periods.measure(0, 0);
        periods.layout(0, 0, 1080, 5000);
        assertEquals(2, periods.getAdapter().getItemCount());
        assertEquals("2019-2020", ((TextView) periods.getChildAt(0).findViewById(R.id.heating_period)).getText().toString());

        // With the agreement box unchecked, a pay tap is refused with a toast and starts nothing.
        bill.findViewById(R.id.query_is_pay).performClick();
        assertEquals("请勾选供热缴费协议", toast());
        ServerStandIn.settle();
        ((CheckBox) bill.findViewById(R.id.thermal_details_checkbox)).setChecked(true);
        // Once the box is checked, the same tap is expected to start PaymentActivity carrying the
        // bill's code.
        bill.findViewById(R.id.query_is_pay).performClick();
        ServerStandIn.settle();
        Intent payment = shadowOf(bill).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("2001001", payment.getStringExtra("code"));
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        // The server does not know 2009999, so the details screen only shows a toast.
        bill("2009999");
        assertEquals("缴费编码不存在", toast());
    }

    @Test
    public void codeIsRetrievedOnlyWithTheRightDetails() throws Exception {
        RetrieveCodeActivity retrieve = Robolectric.buildActivity(RetrieveCodeActivity.class).setup().get();
        // House 302 does not match the account. The result is a plain toast, read with
        // getTextOfLatestToast, and no alert dialog is shown.
        retrieve(retrieve, "张三", "幸福小区", "3-2-302");
        assertEquals("未找到对应的缴费编码，请核对信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // House 301 matches the account of code 2001001, so a dialog with that code appears.
        retrieve(retrieve, "张三", "幸福小区", "3-2-301");
        View dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("2001001", ((TextView) dialog.findViewById(R.id.your_thermal_code)).getText().toString());
    }

    @Test
    public void closingTheSmallChangeChoiceStillPaysTheBillInFull() throws Exception {
        Intent intent = new Intent().putExtra("code", "2001001");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        ServerStandIn.settle();
        payment.findViewById(R.id.preferential_switch).performClick();
        ServerStandIn.settle();
        // This taps tv_samll_change_type_no in the dialog that the switch opened. The amount
        // carried on should then stay the bill's full total.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_samll_change_type_no).performClick();
        payment.findViewById(R.id.immediate_pay).performClick();
        ServerStandIn.settle();
        PayTypeActivity pay = open(payment, PayTypeActivity.class);
        // The total extra is the unreduced 3424.0, written with one decimal.
        assertEquals("3424.0", pay.getIntent().getStringExtra("total"));
    }

    /**
     * Builds the details screen for a code and settles its load, so callers see either the account
     * or the toast.
     */
    private static ThermalPaymentDetailsActivity bill(String code) throws Exception {
        Intent intent = new Intent().putExtra("code", code);
        ThermalPaymentDetailsActivity bill = Robolectric.buildActivity(ThermalPaymentDetailsActivity.class, intent).setup().get();
        ServerStandIn.settle();
        return bill;
    }

    /**
     * Fills the three fields and taps retrieve; the server's answer is settled before the caller
     * asserts.
     */
    private static void retrieve(RetrieveCodeActivity retrieve, String name, String village, String house) throws Exception {
        ((EditText) retrieve.findViewById(R.id.housemaster_name)).setText(name);
        ((EditText) retrieve.findViewById(R.id.village_name)).setText(village);
        ((EditText) retrieve.findViewById(R.id.house_number)).setText(house);
        retrieve.findViewById(R.id.retrieve).performClick();
        ServerStandIn.settle();
    }

    /**
     * Takes the next intent started from the given activity and fails if it targets another class.
     * It builds the activity from that same intent, so its extras arrive. getNextStartedActivity
     * also removes the intent from the queue. With nothing started, started is null and the next
     * line throws NullPointerException rather than failing the assertion.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        ServerStandIn.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the message from the toast's tv_toast_content view, which suits toasts built with the
     * app's own layout.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
