package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.MessageDetailResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivity;
import com.jallanex.MengTai.View.ShopStation.MessageDetailView;

/**
 * One type's messages, by the view's type and page; opening a type reads its messages. The first
 * page loads once the screen is set up, with the balances for the money type.
 */
public class MessageDetailPresenter extends CallPresenter<MessageDetailView> {

    @Override
    public void onCreate() {
        loadMessages();
        if (view.getMessageType() == MessageActivity.TYPE_MONEY) {
            call("getRedBags", RedBagsResponse.class, new Answer<RedBagsResponse>() {
                @Override
                public void onAnswer(RedBagsResponse response) {
                    view.showRedEnvelope(response);
                    view.showAccountBalance(response);
                }
            });
        }
    }

    public void loadMessages() {
        call("getMessagesByType", MessageDetailResponse.class, new Answer<MessageDetailResponse>() {
            @Override
            public void onAnswer(MessageDetailResponse response) {
                view.showMessages(response);
            }
        }, "type", String.valueOf(view.getMessageType()), "page", String.valueOf(view.getPageIndex()), "pageShow", "10");
    }
}
