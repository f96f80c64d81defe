package com.samsung.concierge.diagnostic.domain.interactors;

import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Abstract class for a diagnostic use case.
 * This is a base interactor interface that represents a execution of a test that will
 * execute in a different thread.
 *
 */
public abstract class IDiagnosticUseCase<T> {

    /**
     * Starts as an empty subscription, so unsubscribe does nothing before the first execute.
     */
    private Subscription subscription = Subscriptions.empty();

    private final Scheduler subscriptionScheduler;
    private final Scheduler postExecutionScheduler;

    /**
     * Constructor
     */
    public IDiagnosticUseCase(SubscriptionThread subscriptionThread, PostExecutionThread postExecutionThread) {
        this.subscriptionScheduler = subscriptionThread.getScheduler();
        this.postExecutionScheduler = postExecutionThread.getScheduler();
    }

    /**
     * Executes the test
     */
    public Subscription execute(Subscriber<T> testSubscriber) {
        // Work runs on the subscription scheduler and results arrive on the post-execution
        // scheduler. Calling execute again replaces the stored subscription, so unsubscribe
        // cancels only the latest run.
        this.subscription = this.buildObservable()
                .subscribeOn(subscriptionScheduler)
                .observeOn(postExecutionScheduler)
                .subscribe(testSubscriber);
        return this.subscription;
    }

    public void unsubscribe() {
        if (!this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Builds the observable executed by the test
     */
    public abstract Observable<T> buildObservable();
}
