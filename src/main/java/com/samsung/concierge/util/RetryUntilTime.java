package com.samsung.concierge.util;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: resubscribes after each error until the given time has passed since the stream
 * was first subscribed; the first error after that ends the stream.
 */
public class RetryUntilTime implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final long mMillis;

    public RetryUntilTime(long millis) {
        mMillis = millis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        final long deadline = System.currentTimeMillis() + mMillis;
        return errors.flatMap(error -> System.currentTimeMillis() < deadline
                ? Observable.just(error)
                : Observable.<Throwable>error(error));
    }
}
