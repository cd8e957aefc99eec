package com.jallanex.SDK.Event;

/**
 * EventBus event carrying a code such as "orderlistchange", telling order lists to reload.
 */
public class EventMessage2 {
    public String code;

    public EventMessage2(String code) {
        this.code = code;
    }
}
