/*
 * Loads the customer's browsing history page by page and deletes records, calling HttpClient
 * directly rather than through CallPresenter. Each success callback parses the answer and drops it
 * if the view has been detached. It then routes a success code to the view's callback and the
 * message of any other code to a toast. A network failure on either request goes through failed().
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.BrowsingHistoryResponse;
import com.jallanex.MengTai.Views.Mine.History.BrowsingHistoryView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The products the customer has viewed, newest first, and deleting records (several uuids joined
 * by commas).
 */
public class BrowsingHistoryPresenter extends BasePresenter<BrowsingHistoryView> {

    /**
     * Both arguments are sent unchanged with the common parameters, and the loading indicator is
     * hidden on any answer from the server, whether or not it reports success.
     */
    public void loadHistory(String page, String pageSize) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        HttpClient.getInstance().requestByMethod("getBrowsingHistory", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BrowsingHistoryResponse historyResponse = JsonParser.parse(response, BrowsingHistoryResponse.class);
                // Parsing happens before this check, so a detached view still costs the parse but
                // gets no callback.
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (ResultCode.SUCCESS.equals(historyResponse.getReturn_code())) {
                    view.onHistoryLoaded(historyResponse);
                } else {
                    view.showToast(historyResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                failed();
            }
        });
    }

    /**
     * uuids can name several records joined by commas, so one request deletes a whole selection.
     * On success the view is only told that the deletion happened and must update its rows itself.
     */
    public void deleteHistory(String uuids) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("uuids", uuids);
        HttpClient.getInstance().requestByMethod("deleteBrowsingHistory", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject responseObject = JsonParser.parse(response, BaseResponseObject.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(responseObject.getReturn_code())) {
                    view.onHistoryDeleted();
                } else {
                    view.showToast(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure() {
                failed();
            }
        });
    }

    /**
     * Shared network-failure handler for both requests. It hides the loading indicator and shows a
     * fixed retry message, and does nothing once the view is detached.
     */
    private void failed() {
        if (view != null) {
            view.hideLoading();
            view.showToast("网络错误，请稍后再试");
        }
    }
}
