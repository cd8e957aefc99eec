package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.RedBagsRecordResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsRecordTopResponse;
import com.jallanex.MengTai.Model.Mine.UserBaseInfoResponse;

/**
 * The shake records: a page of wins, their sum, and the customer's picture.
 */
public interface RedBagsRecordView extends BaseView {

    void showRedBags(RedBagsRecordResponse response);

    void showTopRedBags(RedBagsRecordTopResponse response);

    void showUserInfo(UserBaseInfoResponse response);

    void showError(String message);
}
