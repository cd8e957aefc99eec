/*
 * Screen callbacks: one receives a loaded page of questionnaires, the other a text message to
 * show.
 */
package com.jallanex.MengTai.View.Mine.lookads;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.AwardWinningListResponse;

/**
 * The prize questionnaires, page by page.
 */
public interface IAwardWinningView extends BaseView {

    void showAwardList(AwardWinningListResponse response);

    void showMessage(String message);
}
