/*
 * Opens MainActivity, switches to the category tab, and checks the first-level list, the second
 * and third levels on the right, the empty hint and the hand-off to GoodListActivity. The static
 * texts helper idles the main looper and walks the view tree depth first, collecting the text of
 * each visible view with the given id. The click helper repeats that walk to find a view by its
 * text and taps the row that holds it. GoodListActivityTest reuses texts for its own row reads.
 */
package com.jallanex.MengTai.UI.CategoryPage.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The category tab, opened from the tab bar: the first level on the left, the chosen one's banner
 * and children on the right, a third-level category opening its goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CategoryPageFragmentTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The main screen with the category tab showing, set up before each test.
     */
    private Activity main;

    /**
     * Builds MainActivity and settles its first requests, then taps the category tab item before
     * idling and settling again.
     */
    @Before
    public void openCategoryTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerStandIn.settle();
        main.findViewById(R.id.nav_item_category).performClick();
        // The tab is added by a transaction that runs on the main looper, and asks then.
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.settle();
    }

    /**
     * The first of three top categories is the one shown on opening, so the right side holds 水果
     * and its child 苹果. Choosing 家居 swaps both for its own single child each.
     */
    @Test
    public void aFirstLevelCategoryShowsItsSubCategories() throws Exception {
        assertEquals(Arrays.asList("食品", "家居", "数码"), texts(main, R.id.rv_category_first, R.id.tv_category_item_first));
        assertEquals(Arrays.asList("水果"), texts(main, R.id.rv_category_second, R.id.tv_take_out_home_condition_title));
        assertEquals(Arrays.asList("苹果"), texts(main, R.id.rv_category_second, R.id.tv_category_third));

        click(main, R.id.rv_category_first, R.id.tv_category_item_first, "家居");
        assertEquals(Arrays.asList("厨具"), texts(main, R.id.rv_category_second, R.id.tv_take_out_home_condition_title));
        assertEquals(Arrays.asList("锅具"), texts(main, R.id.rv_category_second, R.id.tv_category_third));
    }

    /**
     * The hint layout must be VISIBLE, and the second-level list must be GONE rather than merely
     * empty.
     */
    @Test
    public void aCategoryWithoutBannerOrChildrenShowsTheEmptyHint() throws Exception {
        click(main, R.id.rv_category_first, R.id.tv_category_item_first, "数码");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_category_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_category_second).getVisibility());
    }

    /**
     * Tapping the third-level row must start GoodListActivity. The test builds that activity from
     * the Intent and expects a first page of ten.
     */
    @Test
    public void aThirdLevelCategoryOpensItsGoods() throws Exception {
        click(main, R.id.rv_category_second, R.id.tv_category_third, "苹果");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), intent.getComponent().getClassName());
        Activity goods = Robolectric.buildActivity(GoodListActivity.class, intent).setup().get();
        ServerStandIn.settle();
        List<String> names = texts(goods, R.id.rcv_goods_list, R.id.tv_store_all_linear_title);
        assertEquals(10, names.size());
        assertEquals(Arrays.asList("红富士苹果", "烟台苹果", "阿克苏苹果"), names.subList(0, 3));
    }

    /**
     * The texts of the views with the id given in the list, in the order shown.
     */
    public static List<String> texts(Activity activity, int listId, int textId) {
        // Lets the lists lay out their rows: a frame comes after the clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        // Passes null for views because only the strings are kept.
        collect(activity.findViewById(listId), textId, texts, null);
        return texts;
    }

    /**
     * Taps the row of the list that shows the text given.
     */
    static void click(Activity activity, int listId, int textId, String text) throws Exception {
        List<View> found = new ArrayList<>();
        // Called only for its looper idling; the strings it returns are dropped.
        texts(activity, listId, textId);
        // Walks the tree again, this time keeping the matching views in the same depth-first order
        // as their texts.
        collect(activity.findViewById(listId), textId, new ArrayList<String>(), found);
        // The first view whose text equals the target is used, so a later duplicate in the tree is
        // never tapped.
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                // Climbs from the text view to the ancestor whose parent is a RecyclerView, which
                // is the row itself, and taps that row.
                while (!(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                view.performClick();
                ServerStandIn.settle();
                return;
            }
        }
        // Reached only when no visible view with the id shows exactly this text.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A pre-order walk, so a view's own text comes before its children's. An invisible or gone
     * view is skipped together with its whole subtree. Every view with the id is cast to TextView,
     * so the id must name a TextView. views may be null when only texts are wanted.
     */
    private static void collect(View view, int textId, List<String> texts, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == textId) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), textId, texts, views);
            }
        }
    }
}
