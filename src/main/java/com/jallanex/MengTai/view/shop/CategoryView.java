/*
 * Receives the loaded category array and supplies a Context for work that needs one.
 */
package com.jallanex.MengTai.view.shop;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Category.CategoryModel;

public interface CategoryView extends BaseView {

    void showCategories(CategoryModel[] categories);

    Context getViewContext();
}
