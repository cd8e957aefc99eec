/*
 * Every action sends the common parameters plus the order id through OrderCallPresenter's call and
 * reacts only in onAnswer. The actions keep no state and do not depend on one another. Each builds
 * its own map with orderParams, so extra keys such as cancelReason never reach another request.
 */
package com.jallanex.MengTai.presenter.login;

import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.presenter.mine.OrderCallPresenter;
import com.jallanex.MengTai.view.login.OrderDetailView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * A mall order's detail and what can be done to it: cancel, pay, confirm receipt, delete, and
 * asking whether a complaint can be made. Refusals go to the view's showError.
 */
public class OrderDetailPresenter extends OrderCallPresenter<OrderDetailView> {

    public void getOrderDetail(String orderId) {
        call("getOrderDetail", orderParams(orderId), OrderDetailResponse.class, new Answer<OrderDetailResponse>() {
            @Override
            public void onAnswer(OrderDetailResponse response) {
                view.showOrderDetail(response);
            }
        });
    }

    /**
     * The reason is added as given; success carries no data back, only the view callback.
     */
    public void cancelOrder(String orderId, String cancelReason) {
        HashMap<String, String> params = orderParams(orderId);
        params.put("cancelReason", cancelReason);
        call("cancelOrder", params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onCancelOrderSuccess();
            }
        });
    }

    /**
     * orderId is final because the anonymous Answer captures it and hands it back with the pay
     * answer, so the view knows which order the pay data belongs to. This is the only action here
     * that shows the spinner.
     */
    public void payOrder(final String orderId) {
        view.showLoading();
        call("payOrder", orderParams(orderId), ToO2OOrderResponse.class, new Answer<ToO2OOrderResponse>() {
            @Override
            public void onAnswer(ToO2OOrderResponse response) {
                view.onOrderPayResult(response, orderId);
            }
        });
    }

    public void confirmReceipt(String orderId) {
        call("confirmReceipt", orderParams(orderId), BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onConfirmReceiptSuccess();
            }
        });
    }

    public void deleteOrder(String orderId) {
        call("deleteOrder", orderParams(orderId), BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onDeleteOrderSuccess();
            }
        });
    }

    /**
     * A success means the complaint check passed and lets the view go on through onComplaintClick;
     * a refusal reaches showError with the server's reason.
     */
    public void requestComplaint(String orderId) {
        call("checkComplaint", orderParams(orderId), BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onComplaintClick();
            }
        });
    }

    /**
     * Static, and returns a new map each time built from the common parameters.
     */
    private static HashMap<String, String> orderParams(String orderId) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        return params;
    }

    @Override
    protected void refused(String message) {
        view.showError(message);
    }
}
