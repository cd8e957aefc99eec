/*
 * Two loads, each keyed by one uuid, whose parsed answers go through the inherited call to the
 * matching show method of the view. Refusals and network failures fall to the default refused,
 * which shows a toast.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.AfterSaleDetailResponse;
import com.jallanex.MengTai.Model.Mine.ComplaintDetailResponse;
import com.jallanex.MengTai.mine.aftersale.AfterSaleDetailView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads an after-sale application's detail with its talk, or a complaint's detail.
 */
public class AfterSaleDetailPresenter extends OrderCallPresenter<AfterSaleDetailView> {

    public void loadAfterSale(String afterServiceUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("afterServiceUuid", afterServiceUuid);
        // The detail is parsed as AfterSaleDetailResponse and reaches the view only when the
        // return code is the success code.
        call("getAfterServiceDetail", params, AfterSaleDetailResponse.class, new Answer<AfterSaleDetailResponse>() {
            @Override
            public void onAnswer(AfterSaleDetailResponse response) {
                view.showAfterSaleDetail(response);
            }
        });
    }

    public void loadComplaint(String complaintUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("complaintUuid", complaintUuid);
        // Complaints use their own method name, key and response class; the flow is otherwise the
        // same as loadAfterSale.
        call("getComplaintDetail", params, ComplaintDetailResponse.class, new Answer<ComplaintDetailResponse>() {
            @Override
            public void onAnswer(ComplaintDetailResponse response) {
                view.showComplaintDetail(response);
            }
        });
    }
}
