package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Model.Mine.ICheckBankCardView;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;

/**
 * The small change: balance and a page of records, and the card it is withdrawn to.
 */
public interface SmallChangeView extends ICheckBankCardView {

    void showSmallChange(RedBagsResponse response);
}
