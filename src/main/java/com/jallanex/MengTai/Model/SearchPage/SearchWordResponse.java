package com.jallanex.MengTai.Model.SearchPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Words offered on the search page: the hot words, or the suggestions for what has been typed.
 */
public class SearchWordResponse extends BaseResponseObject {

    private String[] words;

    public String[] getWords() {
        return words;
    }
}
