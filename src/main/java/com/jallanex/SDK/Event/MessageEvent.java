package com.jallanex.SDK.Event;

/**
 * EventBus event carrying a message such as "payBack" after a payment returns.
 */
public class MessageEvent {
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
