package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A complaint in full: the complaint, what the customer wrote, and the store's answer.
 */
public class ComplaintDetailResponse extends BaseResponseObject {

    private ComplaintsModel complaint;
    private String content;
    private String createOpeTime;
    private String replyNote;

    public ComplaintsModel getComplaint() {
        return complaint;
    }

    public String getContent() {
        return content;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public String getReplyNote() {
        return replyNote;
    }
}
