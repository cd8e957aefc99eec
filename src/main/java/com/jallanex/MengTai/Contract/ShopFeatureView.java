/*
 * Contract for a screen that supplies two parameters to its presenter and displays the feature
 * categories returned for them.
 */
package com.jallanex.MengTai.Contract;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.FeatureCateDataModel;

public interface ShopFeatureView extends BaseView {

    void showFeatureCategories(FeatureCateDataModel cateDataModel);

    String getFeatureParamA();

    String getFeatureParamB();

}
