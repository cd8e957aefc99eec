package com.jallanex.MengTai.Views.Mine.History;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.BrowsingHistoryResponse;

/**
 * The browsing history as BrowsingHistoryPresenter drives it.
 */
public interface BrowsingHistoryView extends BaseView {

    void onHistoryLoaded(BrowsingHistoryResponse response);

    void onHistoryDeleted();
}
