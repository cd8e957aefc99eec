package com.jallanex.SDK.Event;

/**
 * EventBus event asking the cart screens to reload; message says why ("刷新购物车", "领券完成").
 */
public class RefreshCartEvent {
    public String message;

    public RefreshCartEvent(String message) {
        this.message = message;
    }
}
