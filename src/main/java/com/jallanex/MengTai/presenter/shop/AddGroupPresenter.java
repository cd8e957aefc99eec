/*
 * Backs a group-buy group's screen with three independent requests: the group's detail, a paged
 * list of suggested products, and adding a product to the cart. Each request builds on the common
 * parameters, goes through the inherited call helper and passes the parsed answer on to the view.
 * Only the detail request shows the loading state first.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.Category.AddGroupProductListResponse;
import com.jallanex.MengTai.Model.Category.AddGroupResponse;
import com.jallanex.MengTai.view.shop.AddGroupView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * A group-buy group's page: the group, a page of suggested products, and adding one to the cart.
 */
public class AddGroupPresenter extends StorePageBasePresenter<AddGroupView> {

    public void loadGroupDetail(String skuNo, String grouponNo, String promotionUuid) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        // Null identifiers become empty strings here, while loadProductList and addToCart send
        // their values as given.
        params.put("skuNo", skuNo == null ? "" : skuNo);
        params.put("grouponNo", grouponNo == null ? "" : grouponNo);
        // The promotion id goes under the key nowPromotionUuid, the same key that addToCart uses.
        params.put("nowPromotionUuid", promotionUuid == null ? "" : promotionUuid);
        call("getGroupDetail", params, AddGroupResponse.class, new Answer<AddGroupResponse>() {
            @Override
            public void onAnswer(AddGroupResponse response) {
                view.showAddGroupInfo(response);
            }
        });
    }

    public void loadProductList(String nowPage, String pageShow) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        call("getGroupGuessLike", params, AddGroupProductListResponse.class, new Answer<AddGroupProductListResponse>() {
            @Override
            public void onAnswer(AddGroupProductListResponse response) {
                view.showProductList(response);
            }
        });
    }

    /**
     * Every value is sent unchanged, nulls included. The view is only told that the add went
     * through, and nothing from the response body is read.
     */
    public void addToCart(String skuNo, String promotionUuid, String buyNum, String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("skuNo", skuNo);
        params.put("nowPromotionUuid", promotionUuid);
        params.put("buyNum", buyNum);
        params.put("storeUuid", storeUuid);
        call("addCart", params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.showAddCartSuccess();
            }
        });
    }
}
