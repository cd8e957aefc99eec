/*
 * Pages through the customer's complaints and sends the customer's verdict on one, both through
 * the inherited call, with the view attached at construction. Successes go to the shared
 * AfterSaleView methods. Refusals and network errors are routed to showAfterSaleTip by the
 * override of refused.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.AfterSaleListResponse;
import com.jallanex.MengTai.mine.aftersale.AfterSaleView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The customer's complaints, a page at a time, and their answer to how the store handled one
 * (agree 1 closes it, 0 asks the platform to step in).
 */
public class ComplaintListPresenter extends OrderCallPresenter<AfterSaleView> {

    public ComplaintListPresenter(AfterSaleView view) {
        attachView(view);
    }

    public void loadComplaintList(String nowPage, String pageShow) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("nowPage", nowPage);
        // The caller chooses the page size here, unlike the fixed ten of the after-sale list.
        params.put("pageShow", pageShow);
        call("getComplaintList", params, AfterSaleListResponse.class, new Answer<AfterSaleListResponse>() {
            @Override
            public void onAnswer(AfterSaleListResponse response) {
                // Every page, the first included, goes to showMoreAfterSaleList.
                view.showMoreAfterSaleList(response);
            }
        });
    }

    public void updateComplaintAgree(String complaintUuid, int agree) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("complaintUuid", complaintUuid);
        // agree is sent as its decimal text, "1" or "0"; other values are passed through
        // unchecked.
        params.put("agree", String.valueOf(agree));
        call("updateComplaintAgree", params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.showAfterSaleMessage("提交成功");
            }
        });
    }

    /**
     * Refusals show as a tip, not as the error the after-sale list uses.
     */
    @Override
    protected void refused(String message) {
        view.showAfterSaleTip(message);
    }
}
