/*
 * Tests the small change screen under Robolectric against the standIn server: the balance on the
 * My tab and on the screen, withdrawing through the keypad screen, and the refusals. boundCard
 * runs before every test; it logs in cu-1001 and puts a card under that customer in PayState, so
 * the screen has a card to show. withdraw fills in the amount, follows the started keypad screen
 * and keys the password digit by digit. A successful withdrawal then needs the keypad's result
 * handed back to the screen by hand.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.laidOut;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.next;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.text;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.toast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.PayState;

/**
 * Small change, reached from the My tab: its balance and records, and withdrawing to the bound
 * card with the pay password (seed: 50.00 of small change, pay password 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class SmallChangeActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Before
    public void boundCard() {
        standIn.logIn("cu-1001");
        PayState.Card card = new PayState.Card();
        card.bankNo = "ICBC";
        card.bankName = "工商银行";
        card.bankCardNo = "6222020200001234";
        // Keyed by customer id, so the card belongs to the logged-in cu-1001.
        standIn.server.state().of(PayState.class).cards.put("cu-1001", card);
    }

    private static SmallChangeActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallChangeActivity.class);
        SmallChangeActivity screen = Robolectric.buildActivity(SmallChangeActivity.class, intent).setup().get();
        ServerStandIn.settle();
        return screen;
    }

    /** Asks to withdraw the amount and keys the pay password into the keypad. */
    private static ExpressiveActivity withdraw(SmallChangeActivity screen, String amount, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_small_change_amount)).setText(amount);
        screen.findViewById(R.id.btn_small_change_withdraw).performClick();
        ExpressiveActivity keypad = next(screen, ExpressiveActivity.class);
        ViewGroup keys = keypad.findViewById(R.id.keyboardview_pay);
        for (char digit : password.toCharArray()) {
            // Maps a digit to its key on a 3-column pad: '1' to '9' become positions 0 to 8, and
            // '0' becomes position 10, the middle of the fourth row. position / 3 is the row and %
            // 3 the column, so '5' is row 1, column 1, and '0' is row 3, column 1.
            int position = digit == '0' ? 10 : digit - '1';
            ((ViewGroup) keys.getChildAt(position / 3)).getChildAt(position % 3).performClick();
        }
        ServerStandIn.settle();
        ServerStandIn.settle();
        return keypad;
    }

    @Test
    public void withdrawingPartOfTheBalanceLowersItAndAddsARecord() throws Exception {
        Activity main = MessageActivityTest.myTab().get();
        assertEquals("¥ 50.00", text(main.getWindow().getDecorView(), R.id.tv_small_change));
        main.findViewById(R.id.ll_my_page_small_change).performClick();
        SmallChangeActivity screen = next(main, SmallChangeActivity.class);
        assertEquals("¥50.00", text(screen.getWindow().getDecorView(), R.id.tv_small_change_balance));
        // The card shows as its bank name and the last four digits of 6222020200001234.
        assertEquals("工商银行(1234)", text(screen.getWindow().getDecorView(), R.id.tv_small_change_card));

        ExpressiveActivity keypad = withdraw(screen, "10", "123456");
        // Accepting the success dialog finishes the keypad with RESULT_DIALOG_CLOSE.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(ExpressiveActivity.RESULT_DIALOG_CLOSE, shadowOf(keypad).getResultCode());
        // Results are not passed between separately built activities, so the keypad's result is
        // delivered to the screen by hand, together with the intent the screen started for result.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                ExpressiveActivity.RESULT_DIALOG_CLOSE, null);
        ServerStandIn.settle();
        // 50.00 less the 10 withdrawn leaves 40.00, and the top record shows -10.00.
        assertEquals("¥40.00", text(screen.getWindow().getDecorView(), R.id.tv_small_change_balance));
        View first = laidOut(screen.findViewById(R.id.rv_small_change)).getChildAt(0);
        assertEquals("-10.00", text(first, R.id.tv_property_amount));
        assertEquals("提现", text(first, R.id.tv_property_description));
    }

    @Test
    public void aWrongPasswordOrMoreThanTheBalanceIsRefused() throws Exception {
        SmallChangeActivity screen = open();
        // A wrong password, and then 60 (more than the 50.00 balance), are each refused by toast;
        // a freshly opened screen still shows 50.00.
        withdraw(screen, "10", "654321");
        assertEquals("支付密码错误", toast());
        withdraw(screen, "60", "123456");
        assertEquals("提现金额不能大于零钱余额", toast());
        screen = open();
        assertEquals("¥50.00", text(screen.getWindow().getDecorView(), R.id.tv_small_change_balance));
    }

    @Test
    public void anEmptyAmountIsNotSent() throws Exception {
        SmallChangeActivity screen = open();
        // With the amount field left empty, the click shows a toast and starts no keypad screen.
        screen.findViewById(R.id.btn_small_change_withdraw).performClick();
        assertEquals("请输入提现金额", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
