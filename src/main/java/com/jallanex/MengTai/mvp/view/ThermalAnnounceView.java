package com.jallanex.MengTai.mvp.view;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * Contract for a screen that only adds a refresh callback to BaseView.
 */
public interface ThermalAnnounceView extends BaseView {

    void refreshAnnounce();
}
