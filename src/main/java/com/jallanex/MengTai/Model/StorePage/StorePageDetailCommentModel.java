/*
 * Holds one customer comment on a store as parsed from a server answer: who wrote it and when, the
 * score and text, the pictures reached through the nested OrderShowModel, and the store's reply
 * state and note. Nothing in this class sets the fields; they are only read through the getters.
 */
package com.jallanex.MengTai.Model.StorePage;

import com.jallanex.MengTai.Model.Category.CommentPicModel;

/**
 * A customer's comment on a store, with the pictures they showed and the store's reply.
 */
public class StorePageDetailCommentModel {

    private String storeUuid;
    private String customerName;
    private String customerImg;
    private String createOpeTime;
    /**
     * Unlike the other fields this is a float, so the score arrives as a number rather than text.
     */
    private float appScore;
    private String appContent;
    private OrderShowModel orderShowM;
    private String replyStateName;
    private String replyNote;

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public float getAppScore() {
        return appScore;
    }

    public String getAppContent() {
        return appContent;
    }

    public OrderShowModel getOrderShowM() {
        return orderShowM;
    }

    public String getReplyStateName() {
        return replyStateName;
    }

    public String getReplyNote() {
        return replyNote;
    }

    /**
     * Wraps the picture array one level down, so a caller goes through getOrderShowM() and then
     * getOspList(), and either step may yield null when the data lacks it.
     */
    public static class OrderShowModel {

        private CommentPicModel[] ospList;

        public CommentPicModel[] getOspList() {
            return ospList;
        }
    }
}
