package com.samsung.concierge.domain.interactors;

import com.samsung.concierge.util.RetryUntilTime;

import rx.Observable;
import rx.Scheduler;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Base for use cases that build an observable and run it on fixed subscribe and observe
 * schedulers.
 */
public abstract class IUseCase<T> {

    private final Scheduler subscribedThreadScheduler;
    private final Scheduler postExecutionThreadScheduler;
    /**
     * Starts as an empty subscription so unsubscribe() works without a null check before the first
     * execute.
     */
    private Subscription subscription = Subscriptions.empty();

    protected IUseCase(Scheduler subscribedThreadScheduler, Scheduler postExecutionThreadScheduler) {
        this.subscribedThreadScheduler = subscribedThreadScheduler;
        this.postExecutionThreadScheduler = postExecutionThreadScheduler;
    }

    public abstract Observable<T> buildObservable();

    /**
     * Executes the current use case.
     *
     * @param useCaseSubscriber The guy who will be listen to the observable build
     *                          with {@link #buildObservable()}.
     */
    @SuppressWarnings("unchecked")
    public Subscription execute(Subscriber<T> useCaseSubscriber) {
        // Every execute overwrites this field, so unsubscribe() cancels only the latest run;
        // callers must keep earlier returned subscriptions themselves.
        this.subscription = this.buildObservable()
                .subscribeOn(subscribedThreadScheduler)
                .unsubscribeOn(subscribedThreadScheduler)
                .observeOn(postExecutionThreadScheduler)
                .subscribe(useCaseSubscriber);

        return this.subscription;
    }

    /**
     * Executes the current use case, retrying on errors as decided by {@link RetryUntilTime}.
     *
     * @param useCaseSubscriber The guy who will be listen to the observable build
     *                          with {@link #buildObservable()}.
     */
    @SuppressWarnings("unchecked")
    public Subscription execute(Subscriber<T> useCaseSubscriber, long millis) {
        this.subscription = this.buildObservable()
                .subscribeOn(subscribedThreadScheduler)
                .unsubscribeOn(subscribedThreadScheduler)
                .observeOn(postExecutionThreadScheduler)
                .retryWhen(new RetryUntilTime(millis))
                .subscribe(useCaseSubscriber);

        return this.subscription;
    }

    /**
     * Executes the current use case as a single.
     *
     * @param subscriber The guy who will be listen to the observable build
     *                          with {@link #buildObservable()}.
     */
    @SuppressWarnings("unchecked")
    public Subscription execute(SingleSubscriber<T> subscriber) {
        this.subscription = this.buildObservable()
                .subscribeOn(subscribedThreadScheduler)
                .unsubscribeOn(subscribedThreadScheduler)
                .observeOn(postExecutionThreadScheduler)
                .toSingle()
                .subscribe(subscriber);

        return this.subscription;
    }

    /**
     * Unsubscribes from current {@link Subscription}.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
