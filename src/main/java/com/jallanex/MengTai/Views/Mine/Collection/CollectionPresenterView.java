package com.jallanex.MengTai.Views.Mine.Collection;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.GoodCollectionListResponse;
import com.jallanex.MengTai.Model.Mine.ShopCollectionResponse;

/**
 * The favourite products and shops lists as CollectionPresenter drives them.
 */
public interface CollectionPresenterView extends BaseView {

    /**
     * Callbacks for loaded lists, list errors and the result of deleting favourites.
     */
    void onProductsLoaded(GoodCollectionListResponse response);

    void onShopsLoaded(ShopCollectionResponse response);

    void showError(String errorMsg);

    /**
     * Takes no argument; whether to reload the list is up to the screen.
     */
    void onDeleteSuccess();

    void onDeleteFailed(String errorMessage);
}
