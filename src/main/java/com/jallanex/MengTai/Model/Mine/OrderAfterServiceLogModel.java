package com.jallanex.MengTai.Model.Mine;

/**
 * One step of the talk about an after-sale application: who (operType 1 the store, else the
 * customer), when, what, and up to three evidence pictures.
 */
public class OrderAfterServiceLogModel {

    private String operType;
    private String operTypeName;
    private String createOpeTime;
    private String afterContent;
    private String note;
    private String evidence1;
    private String evidence2;
    private String evidence3;

    public String getOperType() {
        return operType;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public String getAfterContent() {
        return afterContent;
    }

    public String getNote() {
        return note;
    }

    public String getEvidence1() {
        return evidence1;
    }

    public String getEvidence2() {
        return evidence2;
    }

    public String getEvidence3() {
        return evidence3;
    }
}
