package com.jallanex.SDK.Event;

/**
 * EventBus event carrying a message such as "站点刷新" or "定位刷新".
 */
public class EventMessage {
    public String message;

    public EventMessage(String message) {
        this.message = message;
    }
}
