package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailCommentResponse;

/**
 * A screen that shows a page of a store's comments.
 */
public interface StoreCommentView extends BaseView {

    void showComments(StorePageDetailCommentResponse response, int page);
}
