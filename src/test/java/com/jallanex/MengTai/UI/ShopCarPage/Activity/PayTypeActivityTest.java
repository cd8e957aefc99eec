/*
 * Pays, through Robolectric, for the order that the setup creates by checking out two kilos of
 * apples. The tests pay by card, by WeChat or after binding a new card. Each one checks the toast,
 * whether the pay screen finishes and the order's orderState. Card payments go through payByCard,
 * which stores a bound card in PayState, opens the SMS dialog, reads the issued code from
 * LoginState and types either that code or a different one. The static PayState.CardGateway.paid
 * flag decides whether the gateway reports the payment as made, and gatewayUnpaid resets it after
 * every test.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import static com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivityTest.next;
import static com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivityTest.text;
import static com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderDetailActivity;
import com.jallanex.MengTai.UI.MyPage.BindBankActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;
import com.jallanex.MengTai.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.server.CartState;
import standin.server.CheckoutState;
import standin.server.LoginState;
import standin.server.OrderState;
import standin.server.PayState;

/**
 * Paying the order that checkout saved for two kilos of apples (25.60 and 8.00 freight), on the
 * pay screen that checkout opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PayTypeActivityTest {
    /**
     * The rule's server holds the cart, order, pay and SMS-code state that the steps seed and the
     * assertions read.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private PayTypeActivity pay;
    /**
     * Assertions read orderState from this reference without fetching it again, so they rely on
     * the server updating this same object when payment succeeds.
     */
    private OrderState.Order order;

    @Before
    public void openPayScreen() throws Exception {
        standIn.logIn("cu-1001");
        // The cart is seeded before checkout is built, so checkout loads these two kilos when it
        // opens.
        standIn.server.state().of(CartState.class).add("cu-1001", "sku-0101", 2);
        // The cart's 去结算 opens checkout with no extras.
        CreateOrderActivity checkout = Robolectric.buildActivity(CreateOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)).setup().get();
        // Checkout's server calls must be answered before confirm is clicked, so the order is
        // built from the loaded cart.
        settle();
        checkout.findViewById(R.id.tv_create_order_confirm).performClick();
        settle();
        // The pay screen is built from the intent that checkout started, so it receives the extras
        // checkout put in it.
        pay = Robolectric.buildActivity(PayTypeActivity.class, next(checkout, PayTypeActivity.class)).setup().get();
        settle();
        // Only this order exists for the customer at this point, so the first entry is the one
        // checkout saved.
        order = standIn.server.state().of(OrderState.class).of("cu-1001").get(0);
        // 25.60 for the apples plus 8.00 freight gives 33.60, which the screen shows without the
        // trailing zero.
        assertEquals("¥33.6", text(pay, R.id.tv_pay_type_price));
    }

    @After
    public void gatewayUnpaid() {
        // The flag is static and outlives the test instance, so a paying gateway would otherwise
        // carry into the next test.
        PayState.CardGateway.paid = false;
    }

    @Test
    public void aCardPaymentWithTheRightCodeStaysUnpaidWhileTheGatewayDoesNotPay() throws Exception {
        // This test does not set paid, so it relies on the flag being false: even the right code
        // leaves the order TO_PAY and the screen open.
        payByCard(true);
        assertEquals("支付未完成", CartViews.toast());
        assertFalse(pay.isFinishing());
        assertEquals(OrderState.TO_PAY, order.orderState);
    }

    @Test
    public void aCardPaymentTheGatewayPaysEndsOnTheSuccessPageWithTheOrderPaid() throws Exception {
        PayState.CardGateway.paid = true;
        payByCard(true);
        assertTrue(pay.isFinishing());
        assertEquals(OrderState.PAID, order.orderState);
        // After a successful payment, the success screen's button leads to the order list, where
        // the paid order appears as 待发货.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next(pay, PaySuccessActivity.class)).setup().get();
        success.findViewById(R.id.tv_pay_order).performClick();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, next(success, OrderActivity.class)).setup().get();
        settle();
        // Finds the status text 待发货 in the order list, then climbs from it to the row that is a
        // direct child of the RecyclerView, so the store name is read from that same order's row.
        View row = CartViews.find(orders.getWindow().getDecorView(), R.id.tv_item_order_status, "待发货");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("海淀鲜果铺", ((TextView) row.findViewById(R.id.tv_item_order_store)).getText().toString());
    }

    @Test
    public void anOrderPaidPartlyInSmallChangeAndTheRestLaterByCardShowsBothInItsDetail() throws Exception {
        // Another order of the apples, 10.00 of it paid by the cash small change.
        standIn.server.state().of(CheckoutState.class).wallet("cu-1001").cash = new BigDecimal("10.00");
        // Adds the apples again, so this checkout orders the same 33.60 as the first one.
        standIn.server.state().of(CartState.class).add("cu-1001", "sku-0101", 2);
        CreateOrderActivity checkout = Robolectric.buildActivity(CreateOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)).setup().get();
        settle();
        // Pays 10.00 of this order from the wallet cash set above, confirmed by the password.
        CreateOrderActivityTest.useSmallChange(checkout, "123456");
        checkout.findViewById(R.id.tv_create_order_confirm).performClick();
        settle();
        // Left unpaid, then paid later from its detail's 立即付款: the pay screen asks for the rest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", standIn.server.state().of(OrderState.class).of("cu-1001").get(0).uuid);
        OrderDetailActivity later = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        settle();
        // The red button on the detail screen starts the pay screen for the remaining amount.
        later.findViewById(R.id.btn_order_detail_red).performClick();
        settle();
        pay = Robolectric.buildActivity(PayTypeActivity.class, next(later, PayTypeActivity.class)).setup().get();
        settle();
        assertEquals("¥23.6", text(pay, R.id.tv_pay_type_price));
        PayState.CardGateway.paid = true;
        payByCard(true);
        // A fresh detail screen built from the same intent reloads the order after payment, so it
        // shows both parts: 10.00 from small change and 23.60 by card.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        settle();
        assertEquals("现金零钱支付:¥10.00 第三方支付:¥23.60",
                text(detail, R.id.tv_order_detail_body_price_change) + " " + text(detail, R.id.tv_order_detail_body_price_cash));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        // The gateway would pay, so the refusal can only come from the SMS-code check.
        PayState.CardGateway.paid = true;
        payByCard(false);
        assertEquals("验证码错误", CartViews.toast());
        assertFalse(pay.isFinishing());
        assertEquals(OrderState.TO_PAY, order.orderState);
    }

    @Test
    public void weChatPayThroughTheStandInLeavesTheOrderUnpaid() throws Exception {
        // The WeChat option is tapped with no WeChat result delivered, so the order stays TO_PAY
        // and the screen stays open.
        pay.findViewById(R.id.ll_pay_type_wechat).performClick();
        settle();
        assertFalse(pay.isFinishing());
        assertEquals(OrderState.TO_PAY, order.orderState);
    }

    @Test
    public void weChatsCancelledResultShowsTheCancelMessage() throws Exception {
        PayResp resp = new PayResp();
        // An errCode of -2 is the result that the entry screen must answer with the cancel message
        // asserted below.
        resp.errCode = -2;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The SDK's sender builds an intent addressed to WXPayEntryActivity in this app.
        // Robolectric records the intent instead of launching it, so getNextStartedActivity
        // retrieves it and the entry screen is built from it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
        assertEquals("取消支付", CartViews.toast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void bindingACardMakesItTheCardToPayWith() throws Exception {
        pay.findViewById(R.id.ll_pay_type_xy).performClick();
        settle();
        // Taps the alert option with that label, which starts BindBankActivity for the result read
        // below.
        CartViews.clickText(pay, "银行卡");
        Intent intent = next(pay, BindBankActivity.class);
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class, intent).setup().get();
        settle();
        bind.findViewById(R.id.tv_bind_bank_name).performClick();
        CartViews.find(bind.findViewById(R.id.rv_bind_bank_list), R.id.tv_select_bank, "招商银行").performClick();
        ((EditText) bind.findViewById(R.id.et_bind_bank_card_no)).setText("6225880112345678");
        ((EditText) bind.findViewById(R.id.et_bind_bank_mobile)).setText("13912345678");
        bind.findViewById(R.id.tv_bind_bank_submit).performClick();
        settle();
        assertTrue(bind.isFinishing());
        // Robolectric does not route results between activities built separately, so the bind
        // screen's result code and intent are handed back to the pay screen by hand.
        shadowOf(pay).receiveResult(intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The SMS dialog now shows the mobile number bound to the new card, not the account's
        // number.
        assertEquals("已关联手机号13912345678", ((TextView) dialog.findViewById(R.id.tv_check_out_mobile)).getText().toString());
        // The code goes to the card's mobile, not the account's, and pays.
        PayState.CardGateway.paid = true;
        dialog.findViewById(R.id.tv_check_out_sms_code).performClick();
        settle();
        ((EditText) dialog.findViewById(R.id.et_pass_word_check)).setText(standIn.server.state().of(LoginState.class).codes.get("13912345678").code);
        dialog.findViewById(R.id.tv_pass_word_check_yes).performClick();
        settle();
        assertEquals(OrderState.PAID, order.orderState);
    }

    private void payByCard(boolean rightCode) throws Exception {
        payByCard(standIn, pay, rightCode);
    }

    /** Pays on the pay screen by cu-1001's bound card with the SMS code sent to its mobile, or with another. */
    public static void payByCard(ServerStandIn standIn, PayTypeActivity pay, boolean rightCode) throws Exception {
        // The card's bankBandMobile is the number the SMS code goes to, and it is the key under
        // which the code is read below.
        PayState.Card card = new PayState.Card();
        card.bankNo = "CMB";
        card.bankName = "招商银行";
        card.bankCardNo = "6225880112345678";
        card.bankBandMobile = "13800000001";
        card.cardType = "101";
        // Put under cu-1001's key, so the card-pay option finds a bound card and opens the SMS
        // dialog instead of asking to bind one.
        standIn.server.state().of(PayState.class).cards.put("cu-1001", card);
        pay.findViewById(R.id.ll_pay_type_xy).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_check_out_sms_code).performClick();
        settle();
        String code = standIn.server.state().of(LoginState.class).codes.get("13800000001").code;
        ((EditText) dialog.findViewById(R.id.et_pass_word_check)).setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        dialog.findViewById(R.id.tv_pass_word_check_yes).performClick();
        settle();
    }
}
