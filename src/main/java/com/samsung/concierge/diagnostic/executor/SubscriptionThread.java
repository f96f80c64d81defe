/*
 * Hands out RxJava's shared I/O scheduler through an injectable instance method.
 */
package com.samsung.concierge.diagnostic.executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class SubscriptionThread {

    public Scheduler getScheduler(){
        return Schedulers.io();
    }

}
