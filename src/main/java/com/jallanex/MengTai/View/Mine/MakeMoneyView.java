/*
 * Callback through which the page receives its loaded numbers as one response.
 */
package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.MakeMoneyNumbersResponse;

/**
 * The make-money page's numbers.
 */
public interface MakeMoneyView extends BaseView {

    void showNumbers(MakeMoneyNumbersResponse response);
}
