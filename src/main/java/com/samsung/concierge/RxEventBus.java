/*
 * Holds application-wide event buses as static singletons shared across the app; one is built by
 * createSimple and four by createWithLatest.
 */
package com.samsung.concierge;

public class RxEventBus {
    public static final EventBus<Object> sAppBusSimple = EventBus.createSimple();

    public static final EventBus<Object> sAppBusWithLatest = EventBus.createWithLatest();

    public static final EventBus<Object> sAppBusBootstrap = EventBus.createWithLatest();

    public static final EventBus<Object> sAppBusSystemAlert = EventBus.createWithLatest();

    public static final EventBus<Object> sAppBusForceUpdate = EventBus.createWithLatest();
}
