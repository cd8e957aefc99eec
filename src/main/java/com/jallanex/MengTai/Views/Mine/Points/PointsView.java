package com.jallanex.MengTai.Views.Mine.Points;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.PointsListResponse;

/**
 * The points history as PointsPresenter drives it.
 */
public interface PointsView extends BaseView {

    void onPointsLoaded(PointsListResponse response);
}
