/*
 * Covers the unused, used and expired tabs of the coupon screen and the points history, for a
 * logged-in customer. A coupon arrives either by claiming in StoreHomeActivity or by an exchange
 * code typed into the unused tab's popup. Each result is read back from the matching tab's
 * RecyclerView, which list() finds through the fragment argument "type" and lays out. Signing in
 * through SignInActivity adds a points record, and PointsActivity's record tab must then list it
 * first. Each screen opened by ActionClickUtil is followed through the next started Intent, then
 * built and settled.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.SignInActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的优惠券 and 积分, as ActionClickUtil opens them. The points-exchange tab shows two fixed rows
 * with no data path in the first commit, so only the history is read from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();
    /**
     * A plain Activity used only as the starting point for ActionClickUtil; its started Intents
     * are read afterwards.
     */
    private Activity home;

    /**
     * Logs in before each test, then builds the bare home activity.
     */
    @Before
    public void logIn() {
        standIn.logIn("cu-1001");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Claiming so-02's coupon adds one unused coupon. The used and expired tabs show rows that the
     * test did not create, so they come from the server's data for this customer.
     */
    @Test
    public void claimedStoreCouponIsListedUnderUnused() throws Exception {
        Intent intent = new Intent(home, StoreHomeActivity.class).putExtra("store_id", "so-02");
        StoreHomeActivity store = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        ServerStandIn.settle();
        store.findViewById(R.id.tv_store_home_coupon).performClick();
        ServerStandIn.settle();
        CouponActivity coupons = openCoupons();
        RecyclerView unused = list(coupons, "type", CouponActivity.STATUS_UNUSED, R.id.rv_coupon);
        assertEquals(1, unused.getAdapter().getItemCount());
        assertEquals("满30减5", text(unused.getChildAt(0), R.id.tv_coupon_type_name));
        // The threshold is expected as the decimal 30.0 in the condition text.
        assertEquals("满30.0可使用", text(unused.getChildAt(0), R.id.tv_coupon_condition));
        assertEquals("平台满50减8", text(list(coupons, "type", CouponActivity.STATUS_USED, R.id.rv_coupon).getChildAt(0), R.id.tv_coupon_type_name));
        assertEquals("新人无门槛5元", text(list(coupons, "type", CouponActivity.STATUS_EXPIRED, R.id.rv_coupon).getChildAt(0), R.id.tv_coupon_type_name));

        // Using a store coupon must open StoreHomeActivity with that coupon's store, so-02, as the
        // store_id extra.
        unused.getChildAt(0).findViewById(R.id.tv_coupon_action).performClick();
        Intent use = shadowOf(coupons).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("so-02", use.getStringExtra("store_id"));
    }

    /**
     * A code is good exactly once. HB2026 gives one unused coupon the first time and is refused as
     * used the second time; an unknown code is refused; and the unused count stays at 1
     * throughout.
     */
    @Test
    public void codeIsExchangedOnceAndAnEmptyCodeIsRefused() throws Exception {
        CouponActivity coupons = openCoupons();
        list(coupons, "type", CouponActivity.STATUS_UNUSED, R.id.rv_coupon);
        // A single space must draw the empty-code toast.
        exchange(coupons, " ");
        assertEquals("请输入兑换码", toast());
        exchange(coupons, "HB2026");
        assertEquals("兑换成功", toast());
        RecyclerView unused = list(coupons, "type", CouponActivity.STATUS_UNUSED, R.id.rv_coupon);
        assertEquals(1, unused.getAdapter().getItemCount());
        assertEquals("平台满50减8", text(unused.getChildAt(0), R.id.tv_coupon_type_name));
        exchange(coupons, "HB2026");
        assertEquals("兑换码已被使用", toast());
        exchange(coupons, "NOSUCH");
        assertEquals("兑换码无效", toast());
        assertEquals(1, list(coupons, "type", CouponActivity.STATUS_UNUSED, R.id.rv_coupon).getAdapter().getItemCount());
    }

    @Test
    public void pointsHistoryListsNewestFirst() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ServerStandIn.settle();
        // Signing in adds a +10 record before the points screen is opened.
        signIn.findViewById(R.id.btn_sign_in).performClick();
        ServerStandIn.settle();
        ActionClickUtil.openPoints(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PointsActivity.class.getName(), started.getComponent().getClassName());
        PointsActivity points = Robolectric.buildActivity(PointsActivity.class, started).setup().get();
        ServerStandIn.settle();
        RecyclerView history = list(points, "type", PointsActivity.recordType, R.id.rv_points);
        // Four records, newest first: the new +10 sign-in, then -50 from 积分抵扣, then +20.
        assertEquals(4, history.getAdapter().getItemCount());
        assertEquals("签到", text(history.getChildAt(0), R.id.tv_points_type_name));
        assertEquals("+10", text(history.getChildAt(0), R.id.tv_points_count));
        assertEquals("积分抵扣", text(history.getChildAt(1), R.id.tv_points_type_name));
        assertEquals("-50", text(history.getChildAt(1), R.id.tv_points_count));
        assertEquals("+20", text(history.getChildAt(2), R.id.tv_points_count));
    }

    private CouponActivity openCoupons() throws Exception {
        // ActionClickUtil only starts an Intent from home. The test reads that Intent, checks its
        // target, then builds and settles CouponActivity itself.
        ActionClickUtil.openCoupons(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), started.getComponent().getClassName());
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, started).setup().get();
        ServerStandIn.settle();
        return coupons;
    }

    /** Types the code into the unused tab's exchange popup and sends it. */
    private static void exchange(CouponActivity coupons, String code) throws Exception {
        // Lays out the unused tab before its exchange button is tapped.
        list(coupons, "type", CouponActivity.STATUS_UNUSED, R.id.rv_coupon);
        for (Fragment page : coupons.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == CouponActivity.STATUS_UNUSED) {
                // The button is tapped on each fragment whose type is unused. The popup that opens
                // is then taken as the application's latest PopupWindow.
                page.getView().findViewById(R.id.tv_coupon_exchange).performClick();
            }
        }
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_get__coupon_number)).setText(code);
        // The settle lets the exchange answer arrive before the caller reads the toast.
        popup.findViewById(R.id.btn_coupon_number_exchange).performClick();
        ServerStandIn.settle();
    }

    /** The list of the tab whose argument has that value, laid out. */
    static RecyclerView list(FragmentActivity activity, String argument, int value, int id) {
        // Package-visible so other tests can reuse it. The first fragment whose int argument
        // equals value is used.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt(argument) == value) {
                View list = page.getView().findViewById(id);
                // MeasureSpec value 0 is UNSPECIFIED. The fixed 1080 by 5000 layout makes the
                // RecyclerView create rows as children for the tests to read.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 5000);
                return (RecyclerView) list;
            }
        }
        // Reached when no fragment carries the argument with this value.
        throw new AssertionError("no tab " + value);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads tv_toast_content from the latest toast's custom view, so the toast must use a layout
     * holding that id.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
