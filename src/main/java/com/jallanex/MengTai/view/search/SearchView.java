package com.jallanex.MengTai.view.search;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The search page's hot words and the suggestions for what has been typed.
 */
public interface SearchView extends BaseView {

    void showHotWords(String[] words);

    void showSuggestions(String prefix, String[] words);
}
