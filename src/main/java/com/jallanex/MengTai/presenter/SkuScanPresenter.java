/*
 * Drives a barcode-scan screen in two steps. querySkuByBarCode resolves a scanned code to a SKU
 * through SkuModel. queryDistributorUuid then looks up the store's distributor over HTTP and hands
 * the distributor id, store id and SKU back to the view in one call. Both methods show a loading
 * indicator first and hide it in every callback branch. The callbacks touch the view only while it
 * is still set, because they run after the request returns.
 */
package com.jallanex.MengTai.presenter;

import android.os.Handler;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.DistributorUuidByStoreUuidResponse;
import com.jallanex.MengTai.Model.ShopPage.SkuNoByBarCodeResponse;
import com.jallanex.MengTai.data.shop.SkuModelImpl;
import com.jallanex.MengTai.data.shop.interfaces.SkuCallback;
import com.jallanex.MengTai.data.shop.interfaces.SkuModel;
import com.jallanex.MengTai.Contract.ShopPage.SkuScanView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class SkuScanPresenter extends BasePresenter<SkuScanView> {
    private SkuModel skuModel;
    private Handler handler;

    public SkuScanPresenter() {
        handler = new Handler();
        skuModel = new SkuModelImpl();
    }

    /**
     * showLoading is called without a null check, so a view must be attached before this runs. The
     * model's callback yields either the parsed response or a failure with no detail, which is
     * shown as a fixed network-error message.
     */
    public void querySkuByBarCode(String barCode) {
        view.showLoading();
        skuModel.querySkuByBarCode(barCode, new SkuCallback() {
            @Override
            public void onSuccess(SkuNoByBarCodeResponse response) {
                if (view != null) {
                    view.hideLoading();
                    view.onSkuFound(response);
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * skuNo is never sent to the server. It is carried through the callback so the view gets it
     * together with the distributor id, and storeId is a final copy of storeUuid kept for the same
     * purpose.
     */
    public void queryDistributorUuid(String storeUuid, final String skuNo) {
        if (view != null) {
            view.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("storeUuid", storeUuid);
        final String storeId = storeUuid;
        HttpClient.getInstance().request(ApiEndpoints.DISTRIBUTOR_BY_STORE_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                DistributorUuidByStoreUuidResponse distributorResponse = JsonParser.parse(response, DistributorUuidByStoreUuidResponse.class);
                // Success depends only on the return code. Any other code hides loading and toasts
                // the server-supplied message instead of calling onPreferentialResult.
                if (ResultCode.SUCCESS.equals(distributorResponse.getReturn_code())) {
                    if (view != null) {
                        view.hideLoading();
                        view.onPreferentialResult(distributorResponse.getDistributorUuid(), storeId, skuNo);
                    }
                } else {
                    if (view != null) {
                        view.hideLoading();
                        view.showToast(distributorResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
