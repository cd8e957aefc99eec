/*
 * Carries one comment read from a server answer through getters only; no code here assigns a
 * field, so every value comes from whatever fills the object, and an unset field reads null, or 0
 * for appScore. Being Serializable, it is written out together with every object it refers to.
 */
package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * One of the customer's comments (on goods, or on a store's service): score, text, pictures,
 * the follow-up, the store's reply, and what it is about.
 */
public class CommentResultsModel implements Serializable {

    private String uuid;
    private String customerName;
    private String customerImg;
    private int appScore;
    private String appTime;
    private String appContent;
    /**
     * Java serialization writes these nested objects too, so OrderShowModel,
     * ProductAppraiseListModel, OrderDetailMModel, O2omainMModel and ProductO2OModel must stay
     * Serializable; a non-null one that is not makes writing fail with NotSerializableException.
     */
    private OrderShowModel orderShowM;
    private String appendState;
    private ProductAppraiseListModel[] productAppraiseList;
    private String replyNote;
    private OrderDetailMModel orderDetailM;
    private O2omainMModel o2omainM;
    private ProductO2OModel productO2O;

    public String getUuid() {
        return uuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public int getAppScore() {
        return appScore;
    }

    public String getAppTime() {
        return appTime;
    }

    public String getAppContent() {
        return appContent;
    }

    public OrderShowModel getOrderShowM() {
        return orderShowM;
    }

    public String getAppendState() {
        return appendState;
    }

    public ProductAppraiseListModel[] getProductAppraiseList() {
        return productAppraiseList;
    }

    public String getReplyNote() {
        return replyNote;
    }

    public OrderDetailMModel getOrderDetailM() {
        return orderDetailM;
    }

    public O2omainMModel getO2omainM() {
        return o2omainM;
    }

    public ProductO2OModel getProductO2O() {
        return productO2O;
    }
}
