/*
 * Contract for the comment screen, used without BaseView, so implementers provide only these four
 * methods.
 */
package com.jallanex.MengTai.mine.comment;

import com.jallanex.MengTai.Model.Mine.CommentModel;
import com.jallanex.MengTai.Model.Mine.TagsModel;

public interface CommentView {

    void showComment(CommentModel commentModel);

    void showCommentError(String error);

    void showTags(TagsModel[] tags);

    void hideCommentLoading();
}
