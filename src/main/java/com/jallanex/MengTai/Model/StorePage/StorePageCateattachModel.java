package com.jallanex.MengTai.Model.StorePage;

/**
 * A distance choice of the "nearby" tab: its label and its value in kilometres.
 */
public class StorePageCateattachModel {

    private String attachmentName;
    private String attachmentValue;

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentValue() {
        return attachmentValue;
    }
}
