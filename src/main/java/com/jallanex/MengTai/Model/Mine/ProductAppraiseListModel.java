/*
 * Holds a comment's text, time and picture set, filled only reflectively since there are no
 * setters; the nested OrderShowModel is Serializable as well.
 */
package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * A follow-up comment, with its time and pictures.
 */
public class ProductAppraiseListModel implements Serializable {

    private String appContent;
    private String appTime;
    private OrderShowModel orderShowM;

    public String getAppContent() {
        return appContent;
    }

    public String getAppTime() {
        return appTime;
    }

    public OrderShowModel getOrderShowM() {
        return orderShowM;
    }
}
