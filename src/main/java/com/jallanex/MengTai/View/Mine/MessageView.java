package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.MessageNumResponse;
import com.jallanex.MengTai.Model.Mine.MessageResponse;

/**
 * The message centre: the latest message of each type and the unread counts.
 */
public interface MessageView extends BaseView {

    void showMessageList(MessageResponse response);

    void showMessageCount(MessageNumResponse response);
}
