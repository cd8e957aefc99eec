/*
 * Handles the customer's address book by sending named server methods through a private call
 * helper that parses the JSON into the given response type. A SUCCESS return code hands the result
 * to an Answer; any other code, or a failed request, hides loading and shows a toast. Save, delete
 * and set-default all go through change, which shows loading first and, on success, hides it and
 * tells the view that the addresses changed. List and area loads pass their response straight to
 * the view, and replies that arrive after the view is gone are dropped.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopCartPage.AddressListResponse;
import com.jallanex.MengTai.Model.ShopCartPage.AreaListResponse;
import com.jallanex.MengTai.view.shop.AddressView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The customer's addresses: list, add or edit, delete, make one the default, and the areas a
 * new one's region is picked from.
 */
public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * Only the success path reaches an Answer, because call handles error codes and failed
     * requests itself.
     */
    interface Answer<T> {
        void onAnswer(T response);
    }

    public void loadAddresses() {
        call("getAddressList", RequestParams.getCommonParams(), AddressListResponse.class, new Answer<AddressListResponse>() {
            @Override
            public void onAnswer(AddressListResponse response) {
                view.showAddresses(response);
            }
        });
    }

    /**
     * parentCode is sent as given, and the view receives the whole parsed AreaListResponse.
     */
    public void loadAreas(String parentCode) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("parentCode", parentCode);
        call("getAreaList", params, AreaListResponse.class, new Answer<AreaListResponse>() {
            @Override
            public void onAnswer(AreaListResponse response) {
                view.showAreas(response);
            }
        });
    }

    /**
     * A blank uuid adds the address; areaCode is its district.
     */
    public void saveAddress(String uuid, String consignee, String mobile, String areaCode, String address, String isDefault) {
        // Every field is sent unchanged, nulls included, and isDefault travels as a string.
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("uuid", uuid);
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("areaCode", areaCode);
        params.put("address", address);
        params.put("isDefault", isDefault);
        change("saveAddress", params);
    }

    public void deleteAddress(String uuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("uuid", uuid);
        change("deleteAddress", params);
    }

    public void setDefaultAddress(String uuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("uuid", uuid);
        change("setDefaultAddress", params);
    }

    /**
     * Loading is shown here and hidden on every outcome while the view is attached: by the success
     * answer below, or by call on an error code or a failed request.
     */
    private void change(String method, HashMap<String, String> params) {
        view.showLoading();
        call(method, params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.hideLoading();
                view.onAddressChanged();
            }
        });
    }

    private <T extends BaseResponseObject> void call(String method, HashMap<String, String> params, final Class<T> type,
                                                     final Answer<T> answer) {
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The view may have been detached while the request was in flight, in which case
                // the reply is dropped without being parsed.
                if (view == null) {
                    return;
                }
                T result = JsonParser.parse(response, type);
                // The SUCCESS constant is compared first, so a null return code counts as a
                // failure instead of throwing.
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    answer.onAnswer(result);
                } else {
                    // Errors hide loading here because the Answer is never told of them, and the
                    // server's message is shown as it is.
                    view.hideLoading();
                    view.showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络异常，请稍后再试");
                }
            }
        });
    }
}
