package com.appboy.events;

/**
 * Stand-in for Appboy's IEventSubscriber (marketing SDK, not served): called with each event.
 */
public interface IEventSubscriber<T> {

    void trigger(T event);
}
