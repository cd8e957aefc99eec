/*
 * Requests the customer's points list with only the common parameters and sends the result to the
 * view. A success code passes the parsed list to onPointsLoaded, any other code shows the server's
 * message as a toast, and a failed request shows a fixed network-error toast. Each callback checks
 * for a null view first, so an answer that arrives with no view attached is dropped.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.PointsListResponse;
import com.jallanex.MengTai.Views.Mine.Points.PointsView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * The customer's points history.
 */
public class PointsPresenter extends BasePresenter<PointsView> {

    public void loadPoints() {
        HttpClient.getInstance().requestByMethod("getIntegralList", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The answer is parsed before the view check, so an answer that arrives with no
                // view is still parsed but then discarded.
                PointsListResponse listResponse = JsonParser.parse(response, PointsListResponse.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(listResponse.getReturn_code())) {
                    view.onPointsLoaded(listResponse);
                } else {
                    view.showToast(listResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }
}
