package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Category.ServiceCommentResponse;

/**
 * A product's comments, a page at a time.
 */
public interface GoodCommentView extends BaseView {

    void showComments(ServiceCommentResponse response, int page);
}
