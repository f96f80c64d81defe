package com.samsung.concierge;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An Rx event bus. A simple bus hands each event only to current subscribers; a bus with latest
 * also replays the last event posted to each new subscriber.
 */
public class EventBus<T> {

    private final Subject<T, T> mSubject;

    private EventBus(Subject<T, T> subject) {
        mSubject = new SerializedSubject<>(subject);
    }

    public static <T> EventBus<T> createSimple() {
        return new EventBus<>(PublishSubject.<T>create());
    }

    public static <T> EventBus<T> createWithLatest() {
        return new EventBus<>(BehaviorSubject.<T>create());
    }

    public void post(T event) {
        mSubject.onNext(event);
    }

    /**
     * Events of the given type (and its subtypes) only.
     */
    public <E extends T> Observable<E> observeEvents(Class<E> eventClass) {
        return mSubject.ofType(eventClass);
    }

    public boolean hasObervables() {
        return mSubject.hasObservers();
    }
}
