package com.jallanex.SDK.Model.Order;

/**
 * An action a banner, link or push opens: its code, the id it acts on and a title.
 */
public class ActionTypeInfo {
    private String actionCode;
    private String actionId;
    private String actionTitle;

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }
}
