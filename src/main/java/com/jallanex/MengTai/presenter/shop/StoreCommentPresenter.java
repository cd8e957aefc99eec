/*
 * Sends one comment-page request for a store and a chosen tab through the inherited call helper,
 * and returns the answer with its page number to the view.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.StorePage.StorePageDetailCommentResponse;
import com.jallanex.MengTai.view.shop.StoreCommentView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a page of a store's comments: appraiseType 0 all, 1 good, 2 middle, 3 bad, 4 with
 * pictures, as the comment tabs are ordered.
 */
public class StoreCommentPresenter<V extends StoreCommentView> extends StorePageBasePresenter<V> {

    /**
     * Sent as pageShow on every comment request made here.
     */
    public static final int PAGE_SHOW = 10;

    /**
     * The class's type parameter lets StorePageDetailPresenter reuse this method with its own
     * view. appraiseType is sent as its number with no range check. page is final so the callback
     * can hand it back with the comments.
     */
    public void loadComments(String storeUuid, int appraiseType, final int page) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeUuid", storeUuid);
        params.put("appraiseType", String.valueOf(appraiseType));
        params.put("nowPage", String.valueOf(page));
        params.put("pageShow", String.valueOf(PAGE_SHOW));
        call("getO2OStoreComments", params, StorePageDetailCommentResponse.class,
                new Answer<StorePageDetailCommentResponse>() {
                    @Override
                    public void onAnswer(StorePageDetailCommentResponse response) {
                        view.showComments(response, page);
                    }
                });
    }
}
