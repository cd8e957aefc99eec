package com.jallanex.MengTai.Model.Mine;

/**
 * The comment on one goods line of an order, as the comment screen sends it (as JSON).
 */
public class ProductAppParam {

    private String orderDetailUuid;
    private String customerUuid;
    private String customerName;
    private String appScore;
    private String content;

    public void setOrderDetailUuid(String orderDetailUuid) {
        this.orderDetailUuid = orderDetailUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setAppScore(String appScore) {
        this.appScore = appScore;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
