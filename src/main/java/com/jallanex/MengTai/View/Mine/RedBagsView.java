package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;

/**
 * The red packets: balance and a page of records.
 */
public interface RedBagsView extends BaseView {

    void showRedBags(RedBagsResponse response);
}
