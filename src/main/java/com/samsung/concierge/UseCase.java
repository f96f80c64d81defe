package com.samsung.concierge;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Exposes the public API and abstracts usage of RxJava and RxAndroid classes
 *
 * @param <P> used to return a specific result after running the use case
 * @param <Q> used to pass in data to run the use case
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends Object> {

    private final Scheduler mBackgroundScheduler;
    private boolean inUnitTests = false;

    private Q mRequestValues;

    protected UseCase(Scheduler backgroundScheduler) {
        mBackgroundScheduler = backgroundScheduler;
    }

    public void setRequestValues(Q requestValues) {
        mRequestValues = requestValues;
    }

    public Q getRequestValues() {
        return mRequestValues;
    }

    /**
     * Build the Observable which will be used when executing the current {@link UseCase}.
     */
    protected abstract Observable<P> buildUseCaseObservable(Q requestValues);

    /**
     * Executes the use case. Clients can subscribe to the observable with the actual use case
     */
    public Observable<P> run() {
        return run(null);
    }


    /**
     * A null argument keeps the values set earlier, which may still be null. Outside test mode,
     * the work subscribes on the background scheduler and results arrive on the Android main
     * thread.
     */
    public Observable<P> run(Q requestValues) {
        if (requestValues != null) {
            setRequestValues(requestValues);
        } else {
            setRequestValues(mRequestValues);
        }

        // In test mode no schedulers are applied, so everything runs on the subscribing thread.
        return isInUnitTests() ? buildUseCaseObservable(mRequestValues)

                : buildUseCaseObservable(mRequestValues).subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Switches this instance to test mode for good; no method turns it back off.
     */
    public Observable<P> test(Q requestValues) {
        enableUnitTests();
        return run(requestValues);
    }

    private boolean isInUnitTests() {
        return inUnitTests;
    }

    public void enableUnitTests() {
        inUnitTests = true;
    }

    /**
     * Data passed to a request.
     */
    public interface RequestValues {

    }
}
