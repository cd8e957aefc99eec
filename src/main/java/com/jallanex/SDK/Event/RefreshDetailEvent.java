package com.jallanex.SDK.Event;

/**
 * EventBus event asking the product detail screen to refresh its cart badge.
 */
public class RefreshDetailEvent {
    public String message;

    public RefreshDetailEvent(String message) {
        this.message = message;
    }
}
