/*
 * Sends the comment calls directly through HttpClient, using one request helper for all three. The
 * helper parses the answer into the class each call names and picks the view method by the parsed
 * type: a TagsResponse goes to showTags, and anything else is cast to CommentModel for
 * showComment. Loading is hidden first on every answer and failure. A non-success code or a
 * network failure becomes showCommentError.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.CommentModel;
import com.jallanex.MengTai.Model.Mine.TagsResponse;
import com.jallanex.MengTai.mine.comment.CommentView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * A service comment for the view given at construction: the tags it can carry, a comment already
 * made, and making one on a store order (the answer is the comment made).
 */
public class CommentPresenter {

    private final CommentView view;

    public CommentPresenter(CommentView view) {
        this.view = view;
    }

    public void loadTags() {
        request("getServiceAppraiseTags", RequestParams.getCommonParams(), TagsResponse.class);
    }

    public void loadComment(String appUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("appUuid", appUuid);
        request("getServiceAppraiseDetail", params, CommentModel.class);
    }

    public void saveComment(String orderUuid, int appScore, String content, String tagUuids) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderUuid", orderUuid);
        // The score goes as its decimal text, so 4 is sent as "4".
        params.put("appScore", String.valueOf(appScore));
        params.put("content", content);
        params.put("tagUuids", tagUuids);
        request("saveServiceAppraise", params, CommentModel.class);
    }

    /**
     * type decides both the parse and the branch below, so callers pass TagsResponse or
     * CommentModel. Any other class reaching the success branch would fail the CommentModel cast.
     */
    private void request(String method, HashMap<String, String> params, final Class<? extends BaseResponseObject> type) {
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Loading is hidden before the result is examined, so it clears on refusals as
                // well as successes.
                view.hideCommentLoading();
                BaseResponseObject parsed = JsonParser.parse(response, type);
                // The code is checked before the type test, so a refused call of any kind shows
                // its message and reaches neither show method.
                if (!ResultCode.SUCCESS.equals(parsed.getReturn_code())) {
                    view.showCommentError(parsed.getMessage());
                } else if (parsed instanceof TagsResponse) {
                    view.showTags(((TagsResponse) parsed).getTags());
                } else {
                    // Both the detail answer and the save answer land here, so showComment serves
                    // for a loaded comment and for one just made.
                    view.showComment((CommentModel) parsed);
                }
            }

            @Override
            public void onFailure() {
                // A failed request gets a fixed network-error text instead of a server message.
                view.hideCommentLoading();
                view.showCommentError("网络错误，请稍后再试");
            }
        });
    }
}
