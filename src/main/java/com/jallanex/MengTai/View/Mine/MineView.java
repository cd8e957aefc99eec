/*
 * Contract for the account screen, which displays account and unread-message results and shows or
 * hides a progress indicator around requests.
 */
package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.MessageNumResponse;
import com.jallanex.MengTai.Model.Mine.MineResponse;

public interface MineView extends BaseView {

    void showMine(MineResponse response);

    void showMessageNum(MessageNumResponse response);

    /**
     * This redeclares the inherited toast method, so an implementer supplies one body that serves
     * both declarations.
     */
    @Override
    void showToast(String toast);

    void showProgress();

    void dismissProgress();

    void refreshMine();
}
