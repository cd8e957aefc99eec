/*
 * Lists one type of after-sale application a page at a time and runs the two actions on a single
 * application, all through the inherited call. The view is attached in the constructor. Both
 * actions share change, which sends only a fixed success message back. Refusals and network
 * failures go to the overridden refused and reach the view as an after-sale error rather than a
 * toast.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.AfterSaleListResponse;
import com.jallanex.MengTai.mine.aftersale.AfterSaleView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The customer's after-sale applications of one type (1 refund, 2 return, 3 exchange), a page
 * at a time, and what the list's buttons do to one: cancel it, or confirm the exchanged goods
 * came. A refusal shows as an error.
 */
public class AfterSaleListPresenter extends OrderCallPresenter<AfterSaleView> {

    public AfterSaleListPresenter(AfterSaleView view) {
        // Attaching here lets calls made right after construction reach the view.
        attachView(view);
    }

    public void loadAfterSaleList(String nowPage, String afterServiceState, String afterServiceType) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("nowPage", nowPage);
        // The page size is fixed at ten; nowPage and the state and type filters are passed through
        // as given.
        params.put("pageShow", "10");
        params.put("afterServiceState", afterServiceState);
        params.put("afterServiceType", afterServiceType);
        call("getAfterServiceList", params, AfterSaleListResponse.class, new Answer<AfterSaleListResponse>() {
            @Override
            public void onAnswer(AfterSaleListResponse response) {
                view.showAfterSaleList(response);
            }
        });
    }

    public void cancelAfterSale(String afterServiceUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("afterServiceUuid", afterServiceUuid);
        change("cancelAfterService", params, "已取消申请");
    }

    public void submitAfterSale(String afterServiceUuid, String customerUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("afterServiceUuid", afterServiceUuid);
        // Confirming sends customerUuid along with the application's uuid.
        params.put("customerUuid", customerUuid);
        change("confirmAfterService", params, "已确认收货");
    }

    private void change(String method, HashMap<String, String> params, final String done) {
        call(method, params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                // done is the action's fixed message, shown only on the success code.
                view.showAfterSaleMessage(done);
            }
        });
    }

    /**
     * Every refusal message, and the network-error text from call, lands here, so this list shows
     * them as its own error instead of the default toast.
     */
    @Override
    protected void refused(String message) {
        view.showAfterSaleError(message);
    }
}
