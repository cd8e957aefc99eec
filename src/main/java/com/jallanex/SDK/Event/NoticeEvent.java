package com.jallanex.SDK.Event;

/**
 * EventBus event carrying a notice message such as "购物车角标刷新".
 */
public class NoticeEvent {
    public String message;
}
