/*
 * Tests the review flow through Robolectric against the ServerStandIn rule. receivedOrder logs in
 * a customer and moves a fresh order straight to RECEIVED. comment opens the orders screen on list
 * 4, taps "去评价" on its first row and submits one score and text. openReviews builds
 * EvaluateListActivity and settles its calls. The tests then check the review centre, the product
 * page, the order list, a refused zero score, per-line text after row reuse and a follow-up. Most
 * view helpers come from OrderActivityTest, and JUnit builds a new instance, and so a new rule,
 * for each test.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.call;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.laidOut;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.list;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.next;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.openOrders;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.placeOrder;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.tap;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.text;
import static com.jallanex.MengTai.UI.MyPage.Activity.OrderActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.OrderState;
import standin.server.ReviewState;

/**
 * Reviews: commenting on a received order from its row under "to review", and the My tab's
 * review centre with its follow-ups.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListActivityTest {
    /**
     * Each test gets this rule's own server state, which the tests read and change through
     * standIn.server.state().
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The order is moved to RECEIVED directly in OrderState, skipping payment and shipping, so
     * that it is open to review when the orders screen is built.
     */
    private OrderState.Order receivedOrder() throws Exception {
        standIn.logIn("cu-1001");
        OrderState.Order order = placeOrder(standIn, "sku-0101", 1, true);
        standIn.server.state().of(OrderState.class).move(order, OrderState.RECEIVED, "买家已确认收货");
        return order;
    }

    /** 去评价 on the order's row under "to review", then the score and text given and sent. */
    private OrderCommentActivity comment(float score, String content) throws Exception {
        // Index 4 is both the tab opened and the list read, and the order to review is expected as
        // that list's first row.
        OrderActivity orders = openOrders(4);
        tap(list(orders, 4).getChildAt(0), "去评价");
        OrderCommentActivity comment = next(orders, OrderCommentActivity.class);
        // A RecyclerView creates its rows only when laid out, so without laidOut getChildAt(0)
        // would be null here.
        View row = laidOut((RecyclerView) comment.findViewById(R.id.rv_order_comment)).getChildAt(0);
        ((RatingBar) row.findViewById(R.id.rb_evaluate_content)).setRating(score);
        ((EditText) row.findViewById(R.id.et_evaluate_content)).setText(content);
        // Only the first row is filled in, which suits the one-line order from receivedOrder;
        // other lines keep their defaults.
        comment.findViewById(R.id.btn_order_comment_submit).performClick();
        // Settling lets the submit call be answered before the caller checks isFinishing or the
        // latest toast.
        ServerStandIn.settle();
        return comment;
    }

    /**
     * Built with an explicit Intent and then settled, so its list holds the server's reviews when
     * returned.
     */
    private EvaluateListActivity openReviews() throws Exception {
        EvaluateListActivity reviews = Robolectric.buildActivity(EvaluateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivity.class)).setup().get();
        ServerStandIn.settle();
        return reviews;
    }

    @Test
    public void aScoredReviewShowsUnderMyReviewsAndOnTheProductAndTheOrderLeavesToReview() throws Exception {
        receivedOrder();
        // The screen finishing is the sign that the score of 4 was accepted.
        assertTrue(comment(4, "很新鲜").isFinishing());
        View row = list(openReviews(), 0).getChildAt(0);
        assertEquals("红富士苹果", text(row, R.id.tv_evaluate_product_name));
        assertEquals("已好评", text(row, R.id.tv_evaluate_status));
        assertEquals("很新鲜", text(row, R.id.tv_evaluate_content));
        // The first row under list 4 is still there, but it no longer carries a
        // tv_item_order_status view.
        assertNull(list(openOrders(4), 4).getChildAt(0).findViewById(R.id.tv_item_order_status));

        // The extras name product pr-01, the product of sku-0101 ordered in receivedOrder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class)
                .putExtra("type", 0).putExtra("uuid", "pr-01").putExtra("name", "红富士苹果");
        GoodDetailActivity product = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        ServerStandIn.settle();
        ServerStandIn.settle();
        // tap searches only inside siv_good_detail for the "评价" label, so a label of the same text
        // elsewhere on the page is not hit.
        tap(product.findViewById(R.id.siv_good_detail), "评价");
        ServerStandIn.settle();
        // A count of 3 includes the review just sent, and the check on the next lines expects it
        // to be shown first.
        assertEquals("评价(3)", text(product.getWindow().getDecorView(), R.id.tv_good_comment_count));
        View first = laidOut((RecyclerView) product.findViewById(R.id.rv_good_comment)).getChildAt(0);
        assertEquals("很新鲜", text(first, R.id.tv_good_detail_comment_content));
    }

    @Test
    public void aReviewWithoutAScoreIsRefused() throws Exception {
        OrderState.Order order = receivedOrder();
        // A score of 0 stands for no stars given, which the screen must reject before any review
        // is saved.
        OrderCommentActivity comment = comment(0, "一般");
        assertEquals("请为商品评分", toast());
        assertFalse(comment.isFinishing());
        // appraiseState stays "0" and ReviewState stays empty, so nothing reached the server.
        assertEquals("0", order.appraiseState);
        assertTrue(standIn.server.state().of(ReviewState.class).reviews.isEmpty());
    }

    /** Six goods lines, each given its own text while the list scrolls and reuses its rows. */
    @Test
    public void eachLinesTextIsSentForItsOwnLineAfterTheRowsAreReused() throws Exception {
        standIn.logIn("cu-1001");
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // i % 2 alternates the sku: i = 0 gives "sku-0101", i = 1 gives "sku-0102", and so on
            // for six entries. A comma goes before every entry but the first.
            details.append(i == 0 ? "" : ",").append("{\"skuNo\":\"sku-010").append(1 + i % 2).append("\",\"buyNum\":\"1\"}");
        }
        // The key "detials" is spelled as the order call reads it; the order is placed directly,
        // not through the cart screen.
        call("saveCartOrder", "addressUuid", "ad-01", "orderJson",
                "{\"smallChange\":\"1\",\"cartList\":[{\"storeUuid\":\"so-02\",\"detials\":[" + details + "]}]}");
        OrderState state = standIn.server.state().of(OrderState.class);
        // The order just placed is the last one in OrderState.orders.
        OrderState.Order order = state.orders.get(state.orders.size() - 1);
        state.move(order, OrderState.RECEIVED, "买家已确认收货");
        OrderActivity orders = openOrders(4);
        tap(list(orders, 4).getChildAt(0), "去评价");
        OrderCommentActivity comment = next(orders, OrderCommentActivity.class);
        RecyclerView rows = (RecyclerView) comment.findViewById(R.id.rv_order_comment);
        // A list only 300 pixels high holds few rows at once, so scrolling down must recycle rows
        // that earlier lines used.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 300);
        // findViewHolderForAdapterPosition gives null for a position not laid out; scrolling by
        // one row height after each edit brings position i + 1 into view for the next turn.
        for (int i = 0; i < order.lines.size(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            ((EditText) row.findViewById(R.id.et_evaluate_content)).setText("第" + i + "件");
            rows.scrollBy(0, row.getHeight());
        }
        comment.findViewById(R.id.btn_order_comment_submit).performClick();
        ServerStandIn.settle();
        assertTrue(comment.isFinishing());
        // One review must be saved for each of the six lines.
        assertEquals(order.lines.size(), standIn.server.state().of(ReviewState.class).reviews.size());
        for (ReviewState.Review review : standIn.server.state().of(ReviewState.class).reviews) {
            int line = 0;
            // The review's line is found by uuid. If no line matched, get would throw past the end
            // and fail the test.
            while (!order.lines.get(line).uuid.equals(review.lineUuid)) {
                line++;
            }
            assertEquals("第" + line + "件", review.content);
        }
    }

    @Test
    public void aFollowUpShowsUnderTheFirstReview() throws Exception {
        OrderState.Order order = receivedOrder();
        // The review is saved by a direct call for the first line, with score 5, so the test
        // starts on the review centre.
        call("saveProductAppraise", "orderMainUuid", order.uuid, "appraiseList",
                "[{\"orderDetailUuid\":\"" + order.lines.get(0).uuid + "\",\"appScore\":\"5\",\"content\":\"很甜\"}]");
        EvaluateListActivity reviews = openReviews();
        list(reviews, 0).getChildAt(0).findViewById(R.id.btn_evaluate_append).performClick();
        AfterEvaluationActivity followUp = next(reviews, AfterEvaluationActivity.class);
        // The follow-up screen shows the original review's text above the new field.
        assertEquals("很甜", text(followUp.getWindow().getDecorView(), R.id.tv_after_evaluation_content));
        ((EditText) followUp.findViewById(R.id.et_after_evaluation)).setText("放了一周还很脆");
        followUp.findViewById(R.id.btn_after_evaluation_submit).performClick();
        ServerStandIn.settle();
        ServerStandIn.settle();
        assertTrue(followUp.isFinishing());
        // The same EvaluateListActivity is read again, without being rebuilt, and must now show
        // the follow-up under the first review.
        View row = list(reviews, 0).getChildAt(0);
        assertEquals("很甜", text(row, R.id.tv_evaluate_content));
        assertEquals("放了一周还很脆", text(row, R.id.tv_evaluate_append_content));
        // The time label "用户当天评价" is expected for a follow-up made on the same day as the review.
        assertEquals("用户当天评价", text(row, R.id.tv_evaluate_append_time));
    }
}
