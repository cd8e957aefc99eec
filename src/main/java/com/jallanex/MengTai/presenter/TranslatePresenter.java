/*
 * Loads translation data for the page id the view reports, via TranslateModel, and shows it on a
 * PreSaleView. Loading is shown first and hidden in both callback paths. Results are delivered to
 * the view directly from the model's callback.
 */
package com.jallanex.MengTai.presenter;

import android.os.Handler;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.TranslateResponse;
import com.jallanex.MengTai.data.shop.TranslateModelImpl;
import com.jallanex.MengTai.data.shop.interfaces.TranslateCallback;
import com.jallanex.MengTai.data.shop.interfaces.TranslateModel;
import com.jallanex.MengTai.Contract.ShopPage.PreSaleView;

public class TranslatePresenter extends BasePresenter<PreSaleView> {

    private TranslateModel translateModel;
    private Handler handler;

    public TranslatePresenter() {
        handler = new Handler();
        translateModel = new TranslateModelImpl();
    }

    /**
     * getPageId is read when the call is made, so the view must be attached. A failure shows a
     * fixed network-error message rather than any detail from the model.
     */
    public void loadTranslation() {
        view.showLoading();
        translateModel.loadTranslation(view.getPageId(), new TranslateCallback() {
            @Override
            public void onSuccess(TranslateResponse response) {
                if (view != null) {
                    view.hideLoading();
                    view.showTranslation(response);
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

    @Override
    public void onDestroy() {

    }
}
