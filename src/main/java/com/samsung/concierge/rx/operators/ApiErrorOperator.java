package com.samsung.concierge.rx.operators;

import com.google.gson.Gson;
import com.samsung.concierge.data.net.ApiException;
import com.samsung.concierge.data.net.apiresponses.ErrorEnvelope;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;

/**
 * Passes items through and turns an HTTP error into an ApiException whose ErrorEnvelope is read
 * from the error body; other errors pass unchanged.
 */
public final class ApiErrorOperator<T> implements Observable.Operator<T, T> {

    private final Gson gson;

    public ApiErrorOperator(Gson gson) {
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
                    ErrorEnvelope envelope = ErrorBodies.read(gson, httpException.response(), ErrorEnvelope.class);
                    subscriber.onError(new ApiException(envelope != null ? envelope : new ErrorEnvelope(),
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
