package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.SpceResponse;

/**
 * The SKU chooser: the product and the spec values chosen, and the SKU they make.
 */
public interface SkuView extends BaseView {

    String getProductUuid();

    String getSelectedValueIds();

    String getPromotion();

    void onSpecLoaded(SpceResponse response);
}
