/*
 * Pages through the customer's comments and saves new or follow-up goods comments, all through the
 * inherited call. The list answer goes back together with the page number it was requested for.
 * Both saves share save, which shows loading, parses the answer as OrderEvaluateResponse and gives
 * the view a fixed message on success. Refusals and failures fall to the default toast.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.CommentListResponse;
import com.jallanex.MengTai.Model.Mine.OrderEvaluateResponse;
import com.jallanex.MengTai.Model.Mine.ProductAppParam;
import com.jallanex.MengTai.mine.comment.EvaluateView;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;
import java.util.List;

/**
 * The customer's comments of one kind (1 goods, 2 service) a page at a time; commenting on the
 * goods lines of a received order; and a follow-up to a goods comment.
 */
public class EvaluatePresenter extends OrderCallPresenter<EvaluateView> {

    /**
     * page is captured by the callback, so the view learns which page each answer belongs to.
     */
    public void loadComments(int appraiseType, final int page) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("appraiseType", String.valueOf(appraiseType));
        params.put("nowPage", String.valueOf(page));
        // The page size is fixed at ten; appraiseType and page go as decimal text.
        params.put("pageShow", "10");
        call("getMyAppraiseList", params, CommentListResponse.class, new Answer<CommentListResponse>() {
            @Override
            public void onAnswer(CommentListResponse response) {
                view.showComments(response, page);
            }
        });
    }

    public void saveComments(String orderMainUuid, List<ProductAppParam> appraises) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderMainUuid", orderMainUuid);
        // The whole list goes as one JSON text under appraiseList, built by JsonParser.toJson from
        // the ProductAppParam objects.
        params.put("appraiseList", JsonParser.toJson(appraises));
        save("saveProductAppraise", params, "评价成功");
    }

    public void appendComment(String appUuid, String content) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("appUuid", appUuid);
        params.put("content", content);
        save("appendProductAppraise", params, "追评成功");
    }

    private void save(String method, HashMap<String, String> params, final String done) {
        // Loading is shown before sending; call hides it on any answer or failure while the view
        // is attached.
        view.showLoading();
        call(method, params, OrderEvaluateResponse.class, new Answer<OrderEvaluateResponse>() {
            @Override
            public void onAnswer(OrderEvaluateResponse response) {
                // The answer is parsed but its body is not read; only the success code matters.
                view.onCommentSaved(done);
            }
        });
    }
}
