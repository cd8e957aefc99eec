/*
 * Loads today's-pick data for the store and distributor the view reports, via TodayPickModel, and
 * shows it on a TodayPickView. The success result is posted through a Handler created in the
 * constructor, so that view update runs on the Handler's thread. The failure path updates the view
 * directly on whatever thread the callback arrives on.
 */
package com.jallanex.MengTai.presenter;

import android.os.Handler;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.TodayPickDataModel;
import com.jallanex.MengTai.data.shop.TodayPickModelImpl;
import com.jallanex.MengTai.data.shop.interfaces.TodayPickCallback;
import com.jallanex.MengTai.data.shop.interfaces.TodayPickModel;
import com.jallanex.MengTai.view.shop.TodayPickView;

public class TodayPickPresenter extends BasePresenter<TodayPickView> {
    private TodayPickModel todayPickModel;
    private Handler handler;

    /**
     * new Handler() binds to the Looper of the constructing thread, so the presenter must be
     * created on a thread that has one, normally the main thread.
     */
    public TodayPickPresenter() {
        handler = new Handler();
        todayPickModel = new TodayPickModelImpl();
    }

    /**
     * storeUuid and distributorUuid are read from the view when the call is made, so the view must
     * be attached and must already hold both values.
     */
    public void loadTodayPick() {
        view.showLoading();
        todayPickModel.loadTodayPick(view.getStoreUuid(), view.getDistributorUuid(), new TodayPickCallback() {
            @Override
            public void onSuccess(final TodayPickDataModel data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check runs inside the posted Runnable, so a view cleared
                        // between the callback and the post's execution is skipped.
                        if (view != null) {
                            view.hideLoading();
                            view.showTodayPick(data);
                        }
                    }
                });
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
