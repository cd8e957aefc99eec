/*
 * Loads the message centre with two independent CallPresenter calls, one for the latest message of
 * each type and one for the unread counts; refusals use the default toast.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.MessageNumResponse;
import com.jallanex.MengTai.Model.Mine.MessageResponse;
import com.jallanex.MengTai.View.Mine.MessageView;

/**
 * The message centre: the latest message of each type, then the unread counts.
 */
public class MessagePresenter extends CallPresenter<MessageView> {

    public void loadMessageData() {
        call("getMessageList", MessageResponse.class, new Answer<MessageResponse>() {
            @Override
            public void onAnswer(MessageResponse response) {
                view.showMessageList(response);
            }
        });
        // Sent right after the first call without waiting for it, so the two answers can arrive in
        // either order and the view must handle each on its own.
        call("getMessageNum", MessageNumResponse.class, new Answer<MessageNumResponse>() {
            @Override
            public void onAnswer(MessageNumResponse response) {
                view.showMessageCount(response);
            }
        });
    }
}
