package com.jallanex.MengTai.View.ShopStation;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.MessageDetailResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;

/**
 * One type's messages, page by page; the money type also shows the balances.
 */
public interface MessageDetailView extends BaseView {

    int getMessageType();

    int getPageIndex();

    void showMessages(MessageDetailResponse response);

    void showRedEnvelope(RedBagsResponse response);

    void showAccountBalance(RedBagsResponse response);
}
