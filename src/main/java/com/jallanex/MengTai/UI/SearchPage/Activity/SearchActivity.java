/*
 * Runs the search screen as the view side of a presenter pair: it shows history tags, hot words
 * and suggestions, and turns a chosen or typed key into the launch of a results screen. Every
 * entry point funnels into search: the search button, the keyboard search action, a history tag, a
 * hot word, a suggestion row, and the intent extras read in initData. search trims the key,
 * records it in the current kind's history, refreshes the tags, and starts the goods list or the
 * shop results. Typed text goes out through loadSuggestions, and the answer comes back through
 * showSuggestions. The type field decides which history list is read and written and which screen
 * a search opens.
 */
package com.jallanex.MengTai.UI.SearchPage.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.MengTai.Adapter.recycler.FuzzySearchAdapter;
import com.jallanex.MengTai.Adapter.recycler.HotSearchAdapter;
import com.jallanex.MengTai.Adapter.recycler.SearchTagAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;
import com.jallanex.MengTai.Utils.SearchHistoryDao;
import com.jallanex.MengTai.presenter.search.SearchPresenter;
import com.jallanex.MengTai.view.search.SearchView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The search page of the home and category tabs: goods or shops, with the history of each kind
 * (newest first), the hot words and suggestions for what is typed. A search of goods opens the
 * goods list, a search of shops the shop and store results. Opened with "search_key" or
 * "brand_name" it searches goods at once, with "storeName" shops.
 */
public class SearchActivity extends BaseActivity implements SearchView {

    // SearchHistoryDao's list types
    private static final int TYPE_GOOD = 0;
    /**
     * Only these two values are ever assigned to type, because the label toggles between them and
     * setType is called with nothing else.
     */
    private static final int TYPE_SHOP = 1;

    /**
     * Starts as goods, so a plain launch reads and writes the goods history.
     */
    private int type = TYPE_GOOD;
    /**
     * Brand name from the launch intent, kept so that search can tell a brand search from a plain
     * key; it is null when the extra is absent.
     */
    private String brandName;

    private EditText searchEdit;
    private TextView typeText;
    /**
     * historyLayout and fuzzyList take turns on screen: empty text shows the history, and a
     * current suggestion answer shows the suggestions.
     */
    private View historyLayout;
    private RecyclerView fuzzyList;
    private SearchTagAdapter historyAdapter;
    private HotSearchAdapter hotAdapter;
    private FuzzySearchAdapter fuzzyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        searchEdit = (EditText) findViewById(R.id.et_search);
        typeText = (TextView) findViewById(R.id.tv_search_type);
        historyLayout = findViewById(R.id.ll_search_history);
        fuzzyList = (RecyclerView) findViewById(R.id.rv_search_fuzzy);
        RecyclerView historyList = (RecyclerView) findViewById(R.id.rv_search_history);
        RecyclerView hotList = (RecyclerView) findViewById(R.id.rv_search_hot);

        historyAdapter = new SearchTagAdapter(this);
        // Wrapping flexbox rows lay the tags out side by side and start a new row when one fills.
        historyList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        historyList.setAdapter(historyAdapter);
        hotAdapter = new HotSearchAdapter(this);
        hotList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        hotList.setAdapter(hotAdapter);
        // A tapped suggestion runs a full search, the same as pressing the search button.
        fuzzyAdapter = new FuzzySearchAdapter(this, new FuzzySearchAdapter.OnFuzzyClickListener() {
            @Override
            public void onFuzzyClick(String s) {
                search(s);
            }
        });
        fuzzyList.setLayoutManager(new LinearLayoutManager(this));
        fuzzyList.setAdapter(fuzzyAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the kind also reloads the tags, because setType calls showHistory for
                // the new kind.
                setType(type == TYPE_GOOD ? TYPE_SHOP : TYPE_GOOD);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchEdit.getText().toString());
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace alone count as empty, which returns to the history
                // view without a request; any other prefix asks the presenter for suggestions on
                // every edit, and a late answer is filtered in showSuggestions.
                String prefix = s.toString().trim();
                if (prefix.isEmpty()) {
                    fuzzyList.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.VISIBLE);
                } else {
                    ((SearchPresenter) presenter).loadSuggestions(prefix);
                }
            }
        });
        findViewById(R.id.iv_search_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the current kind's history, then reloads so the emptied list is
                // shown.
                SearchHistoryDao.clearSearchHistory(SearchActivity.this, type);
                showHistory();
            }
        });
        historyAdapter.setOnTagClickListener(new SearchTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(String s) {
                search(s);
            }
        });
        hotAdapter.setOnKeywordClickListener(new HotSearchAdapter.OnHotKeywordClickListener() {
            @Override
            public void onKeywordClick(String s) {
                search(s);
            }
        });
    }

    @Override
    public void initData() {
        // type still holds its default here, so this shows the goods history; a storeName extra
        // below switches to shops and reloads.
        showHistory();
        ((SearchPresenter) presenter).loadHotWords();
        // The extras are checked in the order storeName, brand_name, search_key, and only the
        // first non-empty one is searched; for example, an intent with both brand_name and
        // search_key searches the brand name as goods.
        String searchKey = getIntent().getStringExtra("search_key");
        String storeName = getIntent().getStringExtra("storeName");
        brandName = getIntent().getStringExtra("brand_name");
        if (!TextUtils.isEmpty(storeName)) {
            setType(TYPE_SHOP);
            search(storeName);
        } else if (!TextUtils.isEmpty(brandName)) {
            search(brandName);
        } else if (!TextUtils.isEmpty(searchKey)) {
            search(searchKey);
        }
    }

    private void setType(int type) {
        this.type = type;
        typeText.setText(type == TYPE_GOOD ? "商品" : "店铺");
        showHistory();
    }

    private void showHistory() {
        // The list is reversed before display, so the last entry the Dao returns becomes the first
        // tag.
        ArrayList<String> history = SearchHistoryDao.getSearchHistory(this, type);
        Collections.reverse(history);
        historyAdapter.setTags(history.toArray(new String[history.size()]));
    }

    /**
     * A blank key searches nothing.
     */
    private void search(String key) {
        // Null is treated as empty, so it is rejected with the toast below; trimming makes "  "
        // rejected too, while " shoes " is saved and searched as "shoes".
        key = key == null ? "" : key.trim();
        if (key.isEmpty()) {
            ToastUtil.show(this, "请输入搜索内容");
            return;
        }
        // The key is saved under the current kind before leaving, and the tags are refreshed so
        // they are current when the user comes back.
        SearchHistoryDao.saveSearchKey(this, key, type);
        showHistory();
        Intent intent;
        if (type == TYPE_GOOD) {
            intent = new Intent(this, GoodListActivity.class);
            // A goods key equal to the launch brand name is sent as brandName, and any other key
            // as searchKey; when brandName is null the equals check is always false, so every key
            // goes as searchKey.
            if (key.equals(brandName)) {
                intent.putExtra("brandName", key);
            } else {
                intent.putExtra("searchKey", key);
            }
        } else {
            // Shop searches open the two-tab results screen, which reads the same searchKey extra.
            intent = new Intent(this, SearchListActivity.class);
            intent.putExtra("searchKey", key);
        }
        startActivity(intent);
    }

    @Override
    public void showHotWords(String[] words) {
        // A null word array is shown as an empty list; otherwise the words are put into a new
        // ArrayList.
        hotAdapter.setKeywords(words == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(words)));
    }

    @Override
    public void showSuggestions(String prefix, String[] words) {
        // An answer for a prefix no longer typed is dropped.
        if (!prefix.equals(searchEdit.getText().toString().trim())) {
            // For example, if "ab" is typed and then erased, the text is "", so a late reply for
            // "ab" returns here and the history stays shown.
            return;
        }
        // Only a reply for the text still in the box gets here, and it replaces the history block
        // with the suggestions.
        fuzzyAdapter.setItems(words);
        fuzzyList.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * Both loading hooks do nothing on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
