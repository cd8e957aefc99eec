package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Category.AddGroupProductListResponse;
import com.jallanex.MengTai.Model.Category.AddGroupResponse;

/**
 * A group of a group buy, the products suggested with it, and one of them added to the cart.
 */
public interface AddGroupView extends BaseView {

    void showAddGroupInfo(AddGroupResponse data);

    void showProductList(AddGroupProductListResponse data);

    void showAddCartSuccess();
}
