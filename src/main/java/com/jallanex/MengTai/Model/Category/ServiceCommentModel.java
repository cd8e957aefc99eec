/*
 * Comment models nest: orderShowM and orderDetailM describe what was bought, the latter listing
 * its specs as AttrModel name-value pairs, while productAppraiseList holds follow-up comments.
 * Only appScore is a number; everything else is a string, an array or a nested model and may be
 * null.
 */
package com.jallanex.MengTai.Model.Category;

import com.jallanex.MengTai.Model.Mine.OrderShowModel;
import com.jallanex.MengTai.Model.Mine.ProductAppraiseListModel;

/**
 * A customer's comment on a product: score, text, pictures, the SKU bought, the shop's reply and
 * follow-up comments.
 */
public class ServiceCommentModel {

    private String customerImg;
    private String customerName;
    /**
     * A float, so a half score such as 4.5 is kept; a score never set reads as 0.
     */
    private float appScore;
    private String appTime;
    private String appContent;
    private OrderShowModel orderShowM;
    private OrderDetailM orderDetailM;
    private String replyNote;
    private ProductAppraiseListModel[] productAppraiseList;

    public String getCustomerImg() {
        return customerImg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public float getAppScore() {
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

    public OrderDetailM getOrderDetailM() {
        return orderDetailM;
    }

    public String getReplyNote() {
        return replyNote;
    }

    public ProductAppraiseListModel[] getProductAppraiseList() {
        return productAppraiseList;
    }

    /**
     * Wraps the bought SKU's specs; getSpecList returns null when none were set, so check it
     * before iterating.
     */
    public static class OrderDetailM {

        private AttrModel[] specList;

        public AttrModel[] getSpecList() {
            return specList;
        }
    }
}
