/*
 * Opens StorePageCommentActivity for store so-02 through its static start from a plain Activity,
 * builds it from the recorded intent, then reads the tab labels and comment list before and after
 * picking the bad-comment tab. tag reads a tab label by its position among the tab RecyclerView's
 * laid-out children.
 */
package com.jallanex.MengTai.UI.StorePage.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * A store's comments under their tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePageCommentActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void tabsCountTheCommentsAndTheBadTabListsTheBadOnes() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        StorePageCommentActivity.start(detail, "so-02");
        StorePageCommentActivity comments = Robolectric.buildActivity(StorePageCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ServerStandIn.settle();
        RecyclerView tabs = (RecyclerView) comments.findViewById(R.id.rcv_store_comment_tab);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.rcv_store_comment);
        // Tab 0 counts all three comments and tab 3 the one bad comment; before any tap the list
        // holds all three.
        assertEquals("全部(3)", tag(tabs, 0));
        assertEquals("差评(1)", tag(tabs, 3));
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping tab 3 reloads the list with only the bad comment; its writer's name and the
        // store's reply are checked on the first row.
        tabs.getChildAt(3).performClick();
        ServerStandIn.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_name)).getText().toString());
        assertEquals("商家回复：已联系您退换", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_reply)).getText().toString());
    }

    /**
     * getChildAt counts only laid-out children, so a position past the shown tabs gives null, and
     * reading its text throws.
     */
    private static String tag(RecyclerView tabs, int position) {
        return ((TextView) tabs.getChildAt(position)).getText().toString();
    }
}
