/*
 * Builds the after-sale and complaint requests from the common parameters plus each form's fields,
 * and sends them through the inherited call. Every form submission goes through submit, which adds
 * the pictures as numbered evidence keys, shows loading and, on success, gives the view the fixed
 * message for that action. loadOrder instead passes the parsed order detail to showOrder. The
 * inherited call hides loading and sends refusals and network failures to the default refused,
 * which shows a toast. Nothing reaches a detached view.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.mine.aftersale.AfterSaleApplyView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;
import java.util.List;

/**
 * The after-sale forms' calls: the order a request is about, applying for a refund, return or
 * exchange (or changing an application), asking the platform to step in, sending goods back, and
 * complaining about an order. Pictures go as evidence1 to evidence3.
 */
public class AfterSaleApplyPresenter extends OrderCallPresenter<AfterSaleApplyView> {

    public void loadOrder(String orderId) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        // showOrder gets the parsed detail only when the return code is the success code; anything
        // else goes to refused.
        call("getOrderDetail", params, OrderDetailResponse.class, new Answer<OrderDetailResponse>() {
            @Override
            public void onAnswer(OrderDetailResponse response) {
                view.showOrder(response);
            }
        });
    }

    /**
     * afterServiceType: 1 refund, 2 return, 3 exchange. A blank orderDetailUuid covers every goods
     * line; a non-blank afterServiceUuid changes that application instead of making one.
     */
    public void apply(String afterServiceType, String orderId, String orderDetailUuid, String num,
                      String reason, String note, List<String> pictures, String afterServiceUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("afterServiceType", afterServiceType);
        params.put("orderId", orderId);
        params.put("orderDetailUuid", orderDetailUuid);
        params.put("num", num);
        params.put("reason", reason);
        params.put("note", note);
        // Every field is put even when blank or null, which a HashMap allows. The picture keys are
        // added later by submit.
        params.put("afterServiceUuid", afterServiceUuid);
        submit("applyAfterService", params, pictures, "申请已提交");
    }

    public void applyPlatform(String afterServiceUuid, String note, List<String> pictures) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("afterServiceUuid", afterServiceUuid);
        params.put("note", note);
        submit("applyPlatform", params, pictures, "已申请平台介入");
    }

    public void sendBack(String afterServiceUuid, String logisCompanyName, String logicNo) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("afterServiceUuid", afterServiceUuid);
        params.put("logisCompanyName", logisCompanyName);
        params.put("logicNo", logicNo);
        // Passing null pictures makes submit skip the evidence keys, so only the courier name and
        // number are sent.
        submit("sendBackGoods", params, null, "寄回信息已提交");
    }

    public void complain(String orderId, String orderDetailUuid, String content, List<String> pictures) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        params.put("orderDetailUuid", orderDetailUuid);
        params.put("content", content);
        submit("applyComplaint", params, pictures, "投诉已提交");
    }

    /**
     * done is the message the view gets after a success. The caller's map is changed in place by
     * the evidence keys before it is sent.
     */
    private void submit(String method, HashMap<String, String> params, List<String> pictures, final String done) {
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                // Keys count from 1: a list of three pictures gives evidence1, evidence2 and
                // evidence3, with pictures.get(0) under evidence1. One key is set per picture,
                // however many there are.
                params.put("evidence" + (i + 1), pictures.get(i));
            }
        }
        // Loading is shown before sending. The inherited call hides it on success, refusal or
        // network failure, as long as the view is still attached.
        view.showLoading();
        call(method, params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                // Reached only on the success code; the response body is not read.
                view.onSubmitted(done);
            }
        });
    }
}
