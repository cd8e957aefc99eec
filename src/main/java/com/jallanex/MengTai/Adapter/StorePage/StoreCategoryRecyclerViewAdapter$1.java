package com.jallanex.MengTai.Adapter.StorePage;

import android.view.View;

import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateModel;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageCategoryActivity;

/**
 * Opens the category page for the tapped row, passing its name and category id. It reads the
 * adapter's context when the tap happens.
 */
class StoreCategoryRecyclerViewAdapter$1 implements View.OnClickListener {
    final StoreCategoryRecyclerViewAdapter adapter;
    final StorePageHomeCateModel model;

    StoreCategoryRecyclerViewAdapter$1(StoreCategoryRecyclerViewAdapter adapter, StorePageHomeCateModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @com.e.a.c
    public void onClick(View v) {
        StorePageCategoryActivity.start(adapter.context, model.getNavName(), model.getCategoryUuid());
    }
}
