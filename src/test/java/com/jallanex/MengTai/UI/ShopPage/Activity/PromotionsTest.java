/*
 * Robolectric tests of the 秒杀, 拼团 and 预售 screens and the product, group and checkout screens they
 * lead to. Each screen is built with open, which settles twice, and next follows the activity's
 * last started intent into the following screen. Results are read through text or CartViews and,
 * for a group join, from PromoState in ServerStandIn's server. The seckill test works out the
 * current slot from the device clock, so its assertions hold at any hour.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import standin.server.PromoState;

/**
 * The home page's 秒杀, 拼团 and 预售 channels, opened as their nav items open them, and the product
 * pages they lead to. Seckill slots are four hours long from midnight, so one is always on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PromotionsTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Builds the screen from the intent and settles twice, so both rounds of loading finish before
     * its views are read.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ServerStandIn.settle();
        ServerStandIn.settle();
        return activity;
    }

    /** Opens the screen the activity opened last, which must be of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // getNextStartedActivity consumes the start, so each call to next takes a new one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void theSeckillScreenSelectsTheSlotOnNowAndListsItsGoods() throws Exception {
        SeckillActivity seckill = open(SeckillActivity.class, intent(SeckillActivity.class));
        // Integer division and then multiplication give the current slot's start: at 14:35, 14 / 4
        // * 4 = 12, shown as 12:00.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 4 * 4;
        // Locale.ROOT keeps the digits ASCII whatever the default locale is.
        assertEquals(String.format(Locale.ROOT, "%02d:00", hour), text(seckill, R.id.tv_indicator_top_time_1));
        // The first indicator is the current slot, marked as on sale, and the second is the next
        // slot, not yet started.
        assertEquals("抢购中", text(seckill, R.id.tv_indicator_top_state_1));
        assertEquals("即将开始", text(seckill, R.id.tv_indicator_top_state_2));
        assertEquals(View.VISIBLE, seckill.findViewById(R.id.ll_indicator_top_5).getVisibility());
        // Pager item 0 holds the current slot's goods.
        assertEquals(0, ((ViewPager) seckill.findViewById(R.id.vp_seckill)).getCurrentItem());
        assertEquals(Arrays.asList("红富士苹果", "不粘炒锅"), CartViews.texts(seckill, R.id.rcv_seckill_list, R.id.tv_seckill_name));
        // The sold-out label keeps its padding spaces, so they are part of the expected text.
        assertEquals(Arrays.asList("立即秒杀", "  已抢完  "), CartViews.texts(seckill, R.id.rcv_seckill_list, R.id.tv_seckill_buy));
    }

    @Test
    public void aSeckillItemsDetailShowsTheSeckillPriceAndASoldOutOneCannotBeBought() throws Exception {
        // Logged in before opening, so the detail pages load for cu-1001.
        standIn.logIn("cu-1001");
        SeckillActivity seckill = open(SeckillActivity.class, intent(SeckillActivity.class));
        // Row 0, 红富士苹果, is the item on sale; next consumes its start before row 1 is clicked.
        CartViews.views(seckill, R.id.rcv_seckill_list, R.id.ll_seckill_item).get(0).performClick();
        GoodDetailActivity detail = next(seckill, GoodDetailActivity.class);
        assertEquals("秒杀价 ¥9.90  剩余 15", text(detail, R.id.tv_detail_activity));
        // The seckill button shows the price and the label on two lines.
        assertEquals("¥9.90\n立即秒杀", text(detail, R.id.tv_good_detail_ms));
        assertTrue(detail.findViewById(R.id.tv_good_detail_ms).isEnabled());

        // The seckill screen is still alive, so its second row, the sold-out 不粘炒锅, is opened from
        // the same list.
        CartViews.views(seckill, R.id.rcv_seckill_list, R.id.ll_seckill_item).get(1).performClick();
        detail = next(seckill, GoodDetailActivity.class);
        assertEquals("商品已售罄", text(detail, R.id.tv_good_detail_ms));
        assertFalse(detail.findViewById(R.id.tv_good_detail_ms).isEnabled());
    }

    @Test
    public void theGroupBuyChannelListsItsGoodsAndACategoryItsOwn() throws Exception {
        FightGroupsActivity groups = open(FightGroupsActivity.class, intent(FightGroupsActivity.class));
        // The group list puts 不粘炒锅 before 红富士苹果.
        assertEquals(Arrays.asList("不粘炒锅", "红富士苹果"),
                CartViews.texts(groups, R.id.rv_fight_groups_list, R.id.tv_fight_group_product_name));
        // Each price reads as team size, 人团, ¥ and a space, then the group price.
        assertEquals(Arrays.asList("2人团¥ 109.00", "2人团¥ 10.90"),
                CartViews.texts(groups, R.id.rv_fight_groups_list, R.id.tv_fight_group_product_group_price));
        CartViews.find(groups.findViewById(R.id.rv_fight_groups_list), R.id.tv_nav_list_item, "食品");
        // The first category item opens FightSearchActivity, which lists only 红富士苹果 for it.
        CartViews.views(groups, R.id.rv_fight_groups_list, R.id.ll_nav_list_item).get(0).performClick();
        FightSearchActivity search = next(groups, FightSearchActivity.class);
        assertEquals(Arrays.asList("红富士苹果"), CartViews.texts(search, R.id.rcv_fight_search, R.id.tv_fight_group_product_name));
    }

    @Test
    public void joiningAnOpenGroupThroughCheckoutMakesTheCustomerAMember() throws Exception {
        standIn.logIn("cu-1001");
        // Opens pr-02 with type 4 and promotion gb-01; the 拼团价 line below shows that the group
        // price applies.
        Intent intent = intent(GoodDetailActivity.class).putExtra("type", 4).putExtra("uuid", "pr-02")
                .putExtra("promotionUuid", "gb-01").putExtra("name", "不粘炒锅");
        GoodDetailActivity detail = open(GoodDetailActivity.class, intent);
        assertEquals("拼团价 ¥109.00", text(detail, R.id.tv_detail_activity));
        // The first open group's join button on the detail page leads to AddGroupActivity.
        CartViews.views(detail, R.id.rv_detail_list, R.id.tv_good_detail_tg_buy).get(0).performClick();
        AddGroupActivity group = next(detail, AddGroupActivity.class);
        CartViews.views(group, R.id.rv_add_group_guess, R.id.tv_add_group_add).get(0).performClick();
        CreateOrderActivity order = next(group, CreateOrderActivity.class);
        assertEquals(Arrays.asList("不粘炒锅"), CartViews.texts(order, R.id.rv_create_order, R.id.tv_create_order_good_name));
        // Checkout totals the group price ¥109.00, not the ¥129.0 the shop shows.
        assertEquals("¥109.00", text(order, R.id.tv_create_order_total_good_price));

        order.findViewById(R.id.tv_create_order_confirm).performClick();
        ServerStandIn.settle();
        // After confirming, group gc-seed-1 lists its earlier member cu-1002 and then cu-1001, so
        // joining appended the customer.
        assertEquals(Arrays.asList("cu-1002", "cu-1001"), standIn.server.state().of(PromoState.class).group("gc-seed-1").members);
    }

    @Test
    public void thePreSaleListShowsThePriceAndItsDetailTheDeposit() throws Exception {
        standIn.logIn("cu-1001");
        PreSaleActivity preSale = open(PreSaleActivity.class, intent(PreSaleActivity.class));
        assertEquals(Arrays.asList("砂锅新品预售"), CartViews.texts(preSale, R.id.rcv_pre_sale, R.id.tv_pre_sale_name));
        assertEquals(Arrays.asList("¥58.00"), CartViews.texts(preSale, R.id.rcv_pre_sale, R.id.tv_pre_sale_price));
        CartViews.views(preSale, R.id.rcv_pre_sale, R.id.ll_pre_sale_item).get(0).performClick();
        GoodDetailActivity detail = next(preSale, GoodDetailActivity.class);
        assertEquals("¥58.00", text(detail, R.id.tv_detail_price));
        // The detail page shows the deposit and the deadline for the balance from the pre-sale
        // promotion.
        assertEquals("定金 ¥10.00  尾款截止 2031-01-05 23:59:59", text(detail, R.id.tv_detail_activity));
        assertTrue(detail.findViewById(R.id.tv_good_detail_pre_buy).isEnabled());
    }
}
