package com.jallanex.SDK.Event;

/**
 * EventBus event: the number of items in the cart changed; count drives the cart badge.
 */
public class CartCountEvent {
    public int count;

    public CartCountEvent(int count) {
        this.count = count;
    }
}
