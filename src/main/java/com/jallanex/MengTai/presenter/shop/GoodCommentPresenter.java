/*
 * Builds one comment-page request for a product or a service package and hands the parsed answer,
 * together with the page number asked for, to the view through the inherited call helper.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.Category.ServiceCommentResponse;
import com.jallanex.MengTai.view.shop.GoodCommentView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a page of the comments on a product or on a store's service package.
 */
public class GoodCommentPresenter extends StorePageBasePresenter<GoodCommentView> {

    /**
     * A null productUuid or groupUuid is sent as an empty string, so either one may be left out.
     * The page size is fixed at 10, and page is final so the callback can hand it back with the
     * answer.
     */
    public void loadComments(String productUuid, String groupUuid, final int page) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productUuid", productUuid == null ? "" : productUuid);
        params.put("groupUuid", groupUuid == null ? "" : groupUuid);
        params.put("nowPage", String.valueOf(page));
        params.put("pageShow", "10");
        call("getProductComments", params, ServiceCommentResponse.class, new Answer<ServiceCommentResponse>() {
            @Override
            public void onAnswer(ServiceCommentResponse response) {
                view.showComments(response, page);
            }
        });
    }
}
