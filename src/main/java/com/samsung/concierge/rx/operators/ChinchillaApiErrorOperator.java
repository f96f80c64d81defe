package com.samsung.concierge.rx.operators;

import com.google.gson.Gson;
import com.samsung.concierge.data.net.ChinchillaApiException;
import com.samsung.concierge.s3o.ChinchillaError;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;

/**
 * Passes items through and turns an HTTP error into a ChinchillaApiException whose ChinchillaError
 * is read from the error body; other errors pass unchanged.
 */
public final class ChinchillaApiErrorOperator<T> implements Observable.Operator<T, T> {

    private final Gson gson;

    public ChinchillaApiErrorOperator(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
        return new Subscriber<T>(subscriber) {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ChinchillaError error = ErrorBodies.read(gson, httpException.response(), ChinchillaError.class);
                    subscriber.onError(new ChinchillaApiException(error != null ? error : new ChinchillaError(),
                            httpException.response()));
                } else {
                    subscriber.onError(e);
                }
            }

            @Override
            public void onNext(T t) {
                subscriber.onNext(t);
            }
        };
    }
}
