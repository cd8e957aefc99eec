package com.jallanex.MengTai.Model.Mine;

/**
 * One tracking step of a shipment: when, and what happened.
 */
public class ExpressResultListModel {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
