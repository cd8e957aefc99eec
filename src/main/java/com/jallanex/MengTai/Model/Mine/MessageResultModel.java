/*
 * One record type serves every message kind, so fields a kind does not carry read null when unset;
 * a reader picks fields by the message's kind and null-checks the rest.
 */
package com.jallanex.MengTai.Model.Mine;

/**
 * One message. All types have title, content and their times; promotions add the promotion's
 * store, name, kind, dates and picture; money messages add amount, inOrOut ("1" in) and type,
 * the kind of change.
 */
public class MessageResultModel {
    private String title;
    private String content;
    /**
     * All three times are text, and which of them a kind fills is up to the answer, so a screen
     * must not assume all are present.
     */
    private String sendTime;
    private String opeTime;
    private String createTime;
    private String promotionType;
    private String storeName;
    private String promotionName;
    private String promotionPrivilegeTypeStr;
    private String attendBeginTime;
    private String attendEndTime;
    private String promotionImage;
    /**
     * Text, so compare it with "1" using equals, not ==, which tests String identity.
     */
    private String inOrOut;
    /**
     * Text, not a number; after a null check, new BigDecimal("12.50") keeps the cents exactly.
     */
    private String amount;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionPrivilegeTypeStr() {
        return promotionPrivilegeTypeStr;
    }

    public String getAttendBeginTime() {
        return attendBeginTime;
    }

    public String getAttendEndTime() {
        return attendEndTime;
    }

    public String getPromotionImage() {
        return promotionImage;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
