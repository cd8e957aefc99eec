/*
 * Covers the search page as built from a plain intent, its hot words, history and suggestions, and
 * the result screens it starts. Before each test the activity is built and settled. A test types
 * into the search field, clicks controls, then reads the started intent or the texts of a list's
 * rows through CartViews.texts, and the result screens are built from those intents. The search
 * type toggle switches between goods results on GoodListActivity and shop results on
 * SearchListActivity.
 */
package com.jallanex.MengTai.UI.SearchPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.SDK.Utils.StationStorage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The search page as the home and category tabs' search boxes open it, and its results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private SearchActivity search;

    @Before
    public void openSearch() throws Exception {
        search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ServerStandIn.settle();
    }

    @Test
    public void searchingAWordListsItsGoodsAndHeadsTheHistory() throws Exception {
        // Two searches in a row; history puts the newest first, so the later word leads.
        type("炒锅");
        search.findViewById(R.id.tv_search).performClick();
        type("苹果");
        search.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("苹果", "炒锅"), CartViews.texts(search, R.id.rv_search_history, R.id.tv_search_tag));

        Activity goods = Robolectric.buildActivity(GoodListActivity.class, next).setup().get();
        ServerStandIn.settle();
        List<String> names = CartViews.texts(goods, R.id.rcv_goods_list, R.id.tv_store_all_linear_title);
        assertTrue(names.contains("红富士苹果"));
        // Every listed product's name must contain the word searched, not just the one expected.
        for (String name : names) {
            assertTrue(name, name.contains("苹果"));
        }
    }

    @Test
    public void searchingShopsListsTheMatchingShops() throws Exception {
        // Switches the search type to shops, so the search starts SearchListActivity instead of
        // the goods list.
        search.findViewById(R.id.tv_search_type).performClick();
        type("生活");
        search.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());

        Activity results = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("东城生活馆"), CartViews.texts(results, R.id.rv_search_shop, R.id.tv_search_list_shop_title));
        // The shop list fills the whole window width.
        assertEquals(results.getWindow().getDecorView().getWidth(), results.findViewById(R.id.rv_search_shop).getWidth());
    }

    @Test
    public void typingAPrefixOffersSuggestions() throws Exception {
        type("锅");
        // Suggestions come from the server, so the settle is needed before the list is read.
        ServerStandIn.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_fuzzy).getVisibility());
        assertEquals(Arrays.asList("不粘炒锅", "砂锅"), CartViews.texts(search, R.id.rv_search_fuzzy, R.id.tv_search_fuzzy));

        CartViews.find(search.findViewById(R.id.rv_search_fuzzy), R.id.tv_search_fuzzy, "砂锅").performClick();
        // Clicking a suggestion searches it at once, passing the suggestion's text as searchKey.
        assertEquals("砂锅", shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));
    }

    @Test
    public void theHotWordsAreShownAndClearingTheHistoryEmptiesIt() throws Exception {
        // Hot words come in the server's order, and clicking one also adds it to the history.
        assertEquals(Arrays.asList("苹果", "炒锅", "砂锅", "水果"), CartViews.texts(search, R.id.rv_search_hot, R.id.tv_search_tag));
        CartViews.find(search.findViewById(R.id.rv_search_hot), R.id.tv_search_tag, "水果").performClick();
        assertEquals(Arrays.asList("水果"), CartViews.texts(search, R.id.rv_search_history, R.id.tv_search_tag));

        search.findViewById(R.id.iv_search_clear).performClick();
        // The clear icon empties the history list completely.
        assertEquals(0, CartViews.texts(search, R.id.rv_search_history, R.id.tv_search_tag).size());
    }

    @Test
    public void aBlankSearchSearchesNothing() throws Exception {
        // Whitespace only counts as blank: nothing is started, nothing is added to history, and a
        // toast asks for input.
        type("   ");
        search.findViewById(R.id.tv_search).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(0, CartViews.texts(search, R.id.rv_search_history, R.id.tv_search_tag).size());
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void theStoresTabListsTheNearestStoreFirst() throws Exception {
        // The user stands in 五道口.
        StationStorage.saveLocation(search, "北京市", "39.993", "116.336", "成府路", "北京市");
        ActionClickUtil.handleActionUrl(search, "qw://P_L_C_0?actionId=oc-1");
        // The action URL is started through the application, so its shadow holds the intent, not
        // the search screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity results = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        ServerStandIn.settle();
        ViewGroup tabs = (ViewGroup) results.findViewById(R.id.siv_search_list);
        // The stores tab is found by its label under the tab view; choosing it loads the stores
        // for the saved location.
        CartViews.find(tabs, 0, "门店").performClick();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("五道口美发", "蜀香火锅", "海淀鲜果铺", "东直门KTV", "王府井快餐"),
                CartViews.texts(results, R.id.rv_search_store, R.id.tv_search_store_title));
    }

    private void type(String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
    }

    private static String toast() {
        // Toasts use a custom view, so the text is read from its tv_toast_content field.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
