/*
 * Read-only response holding the invite code, its link and the invited list; nothing here assigns
 * a field.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The customer's invite code, the link that registers with it, and the customers it brought.
 */
public class InviteResponse extends BaseResponseObject {
    private String inviteCode;
    private String inviteUrl;
    private InvitedModel[] invitedList;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public InvitedModel[] getInvitedList() {
        return invitedList;
    }

    /**
     * Static, so it is built without an InviteResponse instance; each entry is one invited
     * customer, with mobile and registration time kept as text.
     */
    public static class InvitedModel {
        private String mobile;
        private String registerTime;

        public String getMobile() {
            return mobile;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
