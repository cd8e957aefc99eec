/*
 * Backs the My page with three independent requests. The customer's index info comes through
 * MineModel with start, success and finish callbacks. The unread message count comes straight from
 * HttpClient. Adding a product to the cart asks the view to refresh on success. Every callback
 * checks that the view is still attached, and the view is set in the constructor.
 */
package com.jallanex.MengTai.Presenter.Mine;

import android.text.TextUtils;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.MessageNumResponse;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.View.Mine.MineView;
import com.jallanex.MengTai.data.mine.MineModelImpl;
import com.jallanex.MengTai.data.mine.callback.MineCallback;
import com.jallanex.MengTai.data.mine.interfaces.MineModel;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Drives the My page: the customer's index info, the unread message count, and adding a
 * guess-you-like product to the cart. The view is given at construction, so a presenter made
 * again on resume reaches the page at once.
 */
public class MinePresenter extends BasePresenter<MineView> {
    /**
     * Source of the index info; getMineInfo reports back through MineCallback instead of handing
     * raw JSON to this class.
     */
    private MineModel mineModel = new MineModelImpl();

    public MinePresenter(MineView view) {
        this.view = view;
    }

    /**
     * Exposes BasePresenter's detachView under a public name for the page to call when it goes
     * away.
     */
    public void detach() {
        detachView();
    }

    public void loadMineInfo() {
        mineModel.getMineInfo(new MineCallback() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.dismissProgress();
                }
            }

            @Override
            public void onSuccess(MineResponse mineResponse) {
                if (view != null) {
                    view.showMine(mineResponse);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.showProgress();
                }
            }
        });
    }

    /**
     * Failures are ignored, and a null parse or a non-success code shows nothing, so the previous
     * count stays on screen.
     */
    public void loadMessageNum() {
        HttpClient.getInstance().requestByMethod("getMessageNum", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                MessageNumResponse numResponse = JsonParser.parse(response, MessageNumResponse.class);
                if (view != null && numResponse != null && ResultCode.SUCCESS.equals(numResponse.getReturn_code())) {
                    view.showMessageNum(numResponse);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * skuNo and buyNum are always sent, while promotionUuid (as nowPromotionUuid) and storeUuid
     * are sent only when non-empty. For example, addToCart("S1", "", "1", null) sends only skuNo
     * and buyNum beyond the common parameters.
     */
    public void addToCart(String skuNo, String promotionUuid, String buyNum, String storeUuid) {
        // view is used here before any null check, so this method is meant to be called only while
        // the page is attached.
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("skuNo", skuNo);
        // empty arguments are left unset
        if (!TextUtils.isEmpty(promotionUuid)) {
            params.put("nowPromotionUuid", promotionUuid);
        }
        params.put("buyNum", buyNum);
        if (!TextUtils.isEmpty(storeUuid)) {
            params.put("storeUuid", storeUuid);
        }
        HttpClient.getInstance().requestByMethod("addCart", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    BaseResponseObject baseResponseBo = JsonParser.parse(response, BaseResponseObject.class);
                    // A success refreshes the whole page rather than confirming with a toast,
                    // while a refusal shows the server's message.
                    if (ResultCode.SUCCESS.equals(baseResponseBo.getReturn_code())) {
                        view.refreshMine();
                    } else {
                        view.showToast(baseResponseBo.getMessage());
                    }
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
