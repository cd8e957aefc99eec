package com.jallanex.MengTai.mine.comment;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.CommentListResponse;

/**
 * The customer's comments: a page of them, and that a comment or follow-up went in.
 */
public interface EvaluateView extends BaseView {

    void showComments(CommentListResponse response, int page);

    void onCommentSaved(String message);
}
