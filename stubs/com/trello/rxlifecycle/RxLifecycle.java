/*
 * Stand-in for rxlifecycle's RxLifecycle (com.trello:rxlifecycle 0.6.1): see ActivityEvent for why.
 * Only bindActivity, which the app calls, is here.
 */
package com.trello.rxlifecycle;

import rx.Observable;

public final class RxLifecycle {

    private RxLifecycle() {
    }

    /**
     * Completes the source when the activity reaches the event that closes the one current at
     * subscription (CREATE closes at DESTROY, START at STOP, RESUME at PAUSE, PAUSE at STOP, STOP at
     * DESTROY; the lifecycle replays its current event, as a BehaviorSubject does). Bound after DESTROY, the source fails with IllegalStateException.
     */
    public static <T> Observable.Transformer<T, T> bindActivity(Observable<ActivityEvent> lifecycle) {
        return source -> source.takeUntil(
                lifecycle.take(1)
                        .map(RxLifecycle::closingEvent)
                        .flatMap(closing -> lifecycle.skip(1).filter(event -> event == closing))
                        .take(1));
    }

    private static ActivityEvent closingEvent(ActivityEvent event) {
        switch (event) {
            case CREATE:
                return ActivityEvent.DESTROY;
            case START:
                return ActivityEvent.STOP;
            case RESUME:
                return ActivityEvent.PAUSE;
            case PAUSE:
                return ActivityEvent.STOP;
            case STOP:
                return ActivityEvent.DESTROY;
            default:
                throw new IllegalStateException("Cannot bind to an activity lifecycle after " + event);
        }
    }
}
