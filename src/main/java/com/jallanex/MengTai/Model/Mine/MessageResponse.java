/*
 * Holds the newest message of each of four types, each as an OModel with only a title and content;
 * a type left unset in the answer reads null, so each row needs its own null check.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The latest message of each type, for the message centre's rows.
 */
public class MessageResponse extends BaseResponseObject {
    private OModel systemMessage;
    private OModel promotionMessage;
    private OModel deliveryMessage;
    private OModel moneyMessage;

    public OModel getSystemMessage() {
        return systemMessage;
    }

    public OModel getPromotionMessage() {
        return promotionMessage;
    }

    public OModel getDeliveryMessage() {
        return deliveryMessage;
    }

    public OModel getMoneyMessage() {
        return moneyMessage;
    }

    /**
     * Static, so it needs no outer instance; all four message fields share it.
     */
    public static class OModel {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
