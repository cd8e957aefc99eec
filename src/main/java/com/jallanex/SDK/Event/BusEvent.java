package com.jallanex.SDK.Event;

/**
 * EventBus event for the SKU dialog: action is the confirm action the SKU fragment carries out.
 */
public class BusEvent {
    public int action;
}
