/*
 * Fetches the whole category list in one request, showing loading before it and hiding it on each
 * reply while the view is attached. A SUCCESS return code hands the parsed category list to the
 * view. Any other code shows the server's message, and a failed request shows a fixed
 * network-error toast.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Category.CategoryResponse;
import com.jallanex.MengTai.view.shop.CategoryView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * The category tab's call: the whole category tree at once.
 */
public class CategoryPresenter extends BasePresenter<CategoryView> {

    public void requestCategories() {
        // view is used here without a null check, so this must only be called while the view is
        // attached; the callbacks check again because the reply comes later.
        view.showLoading();
        HttpClient.getInstance().requestByMethod("getCategoryList", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    // Loading is hidden before the result code is checked, so it goes away on both
                    // success and a server error.
                    view.hideLoading();
                    CategoryResponse categoryResponse = JsonParser.parse(response, CategoryResponse.class);
                    if (ResultCode.SUCCESS.equals(categoryResponse.getReturn_code())) {
                        view.showCategories(categoryResponse.getCategoryList());
                    } else {
                        view.showToast(categoryResponse.getMessage());
                    }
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
}
