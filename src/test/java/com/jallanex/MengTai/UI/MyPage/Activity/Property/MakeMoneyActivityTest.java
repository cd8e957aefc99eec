/*
 * Drives the make-money page and the screens it opens (sign-in, ads and the award list) under
 * Robolectric against the server in the standIn rule. It uses MessageActivityTest's helpers to lay
 * out lists, read texts and toasts and follow started intents. logIn runs before every test, so
 * each page is opened as cu-1001. Tests change server state directly or send the ad reward request
 * themselves with call, then reopen or resume a screen and check what it shows after settle().
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.call;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.laidOut;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.next;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.text;
import static com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import standin.server.OrderState;

/**
 * Make money, reached from the My tab: signing in once a day, watching an ad for its reward once,
 * and the prize questionnaires page by page (seed: 320 points, 10 a sign-in, 50.00 small change).
 */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Before
    public void logIn() {
        standIn.logIn("cu-1001");
    }

    /** The make-money page as the My tab opens it. */
    private static MakeMoneyActivity makeMoney() throws Exception {
        // Opened straight from an intent rather than through the My tab, for tests that only need
        // the page itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeMoneyActivity.class);
        MakeMoneyActivity page = Robolectric.buildActivity(MakeMoneyActivity.class, intent).setup().get();
        ServerStandIn.settle();
        return page;
    }

    /** Taps the row of one of the page's two lists. */
    private static void tap(Activity page, int list, int row) {
        // Lays the list out first, because RecyclerView has no row children until a layout pass.
        // Rows count from 0, so in these tests task row 4 opens sign-in and task row 2 opens the
        // award list.
        laidOut(page.findViewById(list)).getChildAt(row).performClick();
    }

    @Test
    public void signingInAddsTheDaysPointsOnce() throws Exception {
        // cu-1002, whom cu-1001 invited, has a paid order of 12.80.
        OrderState orders = standIn.server.state().of(OrderState.class);
        // A paid order of 12.80 for cu-1002, placed on the server directly; the earn list's row 1
        // then shows that same ¥12.80.
        OrderState.Order bought = orders.add("cu-1002", "so-02");
        bought.totalPrice = new BigDecimal("12.80");
        orders.pay(bought, "5", BigDecimal.ZERO);
        Activity main = MessageActivityTest.myTab().get();
        main.findViewById(R.id.tv_mine_make_money).performClick();
        MakeMoneyActivity page = next(main, MakeMoneyActivity.class);
        assertEquals("补全资料(100%)", text(laidOut(page.findViewById(R.id.rv_make_money_task)).getChildAt(3), R.id.tv_make_money_title));
        assertEquals("¥12.80", text(laidOut(page.findViewById(R.id.rv_make_money_earn)).getChildAt(1), R.id.tv_make_money_value));
        tap(page, R.id.rv_make_money_task, 4);
        SignInActivity signIn = next(page, SignInActivity.class);
        View window = signIn.getWindow().getDecorView();
        // Points go from 320 to 330 on the first sign-in, 10 per sign-in, and the button switches
        // to its signed-in text.
        assertEquals("320", text(window, R.id.tv_sign_in_points));
        assertEquals("签到领10积分", text(window, R.id.btn_sign_in));

        window.findViewById(R.id.btn_sign_in).performClick();
        ServerStandIn.settle();
        assertEquals("签到成功，获得10积分", toast());
        assertEquals("330", text(window, R.id.tv_sign_in_points));
        assertEquals("今日已签到", text(window, R.id.btn_sign_in));

        // A second sign-in on the same day is refused by toast, and the points stay at 330.
        window.findViewById(R.id.btn_sign_in).performClick();
        ServerStandIn.settle();
        assertEquals("今天已经签到过了", toast());
        assertEquals("330", text(window, R.id.tv_sign_in_points));
    }

    @Test
    public void watchingAnAdToItsEndRewardsItOnce() throws Exception {
        MakeMoneyActivity page = makeMoney();
        tap(page, R.id.rv_make_money_earn, 0);
        // The controller is kept so the screen can be paused and resumed later; the asserts after
        // each resume show the list reloaded.
        ActivityController<LookAdsActivity> ads = Robolectric.buildActivity(LookAdsActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        ServerStandIn.settle();
        View ad = laidOut(ads.get().findViewById(R.id.rv_look_ads)).getChildAt(0);
        assertEquals("冬季鲜果节", text(ad, R.id.tv_look_ads_name));
        assertEquals("剩余63人次观看", text(ad, R.id.tv_look_ads_num));
        assertEquals("零钱¥50.00", text(ad, R.id.tv_look_ads_price));

        ad.performClick();
        Intent web = shadowOf(ads.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The ad's page asks for the reward when it has played to its end, with what its address carries.
        Uri url = Uri.parse(web.getStringExtra("webActionUrl"));
        // Name and value pairs for call, taken from the four query parameters of the ad page's
        // address.
        String[] pageParams = {"storeAdUuid", url.getQueryParameter("storeAdUuid"), "customerUuid",
                url.getQueryParameter("customerUuid"), "sessionId", url.getQueryParameter("sessionId"),
                "token", url.getQueryParameter("token")};
        assertTrue(call("watchAdReward", pageParams).contains("\"return_code\":\"0\""));
        ads.pause().resume();
        ServerStandIn.settle();
        ad = laidOut(ads.get().findViewById(R.id.rv_look_ads)).getChildAt(0);
        // One reward: views left drop from 63 to 62, and small change rises from 50.00 to 50.30,
        // 0.30 for this ad.
        assertEquals("剩余62人次观看", text(ad, R.id.tv_look_ads_num));
        assertEquals("零钱¥50.30", text(ad, R.id.tv_look_ads_price));

        // The second claim still passes call's return_code 0 check but carries the already-claimed
        // message, and the balance stays at 50.30.
        assertTrue(call("watchAdReward", pageParams).contains("该广告的奖励已领取"));
        ads.pause().resume();
        ServerStandIn.settle();
        assertEquals("零钱¥50.30", text(laidOut(ads.get().findViewById(R.id.rv_look_ads)).getChildAt(0), R.id.tv_look_ads_price));
    }

    /**
     * At this screen size the award list loads 10 items. Scrolling to the bottom loads a second
     * page of 2, giving 12, and a further scroll adds nothing, so there is no third page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAwardListLoadsItsSecondPageAtTheBottom() throws Exception {
        MakeMoneyActivity page = makeMoney();
        tap(page, R.id.rv_make_money_task, 2);
        AwardWinningActivity awards = next(page, AwardWinningActivity.class);
        RecyclerView list = awards.findViewById(R.id.rcv_award_winning);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        ServerStandIn.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        ServerStandIn.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
