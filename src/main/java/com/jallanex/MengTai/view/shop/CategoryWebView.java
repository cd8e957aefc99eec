/*
 * Contract for a category web page: it supplies its title and URL, reloads on demand, and renders
 * the category list together with a web model.
 */
package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Model.Category.CategoryListModel;
import com.jallanex.MengTai.Model.Mine.BaseWebModel;

public interface CategoryWebView {

    void refreshWeb();
    String getWebTitle();
    String getWebUrl();
    void showCategoryWeb(CategoryListModel[] categoryModelList, BaseWebModel model);
}
