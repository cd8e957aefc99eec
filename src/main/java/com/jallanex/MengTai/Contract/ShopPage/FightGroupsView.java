/*
 * One callback carries the loaded category response to the screen; everything else comes from
 * BaseView.
 */
package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsCateResponse;

/**
 * The group-buy channel's categories.
 */
public interface FightGroupsView extends BaseView {

    void showCategories(FightGroupsCateResponse response);
}
