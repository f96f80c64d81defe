/*
 * Hands out RxJava's Android main-thread scheduler through an injectable instance method.
 */
package com.samsung.concierge.diagnostic.executor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class PostExecutionThread {
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
