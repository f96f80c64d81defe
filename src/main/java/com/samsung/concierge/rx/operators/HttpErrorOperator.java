package com.samsung.concierge.rx.operators;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;

/**
 * Passes items through and turns an HTTP error into the error that the subclass reads from its
 * body; other errors pass unchanged.
 */
abstract class HttpErrorOperator<T> implements Observable.Operator<T, T> {

    private final Gson gson;

    HttpErrorOperator(Gson gson) {
        this.gson = gson;
    }

    abstract Throwable toError(HttpException httpException);

    /**
     * Reads the JSON error body of a failed response; null when it is absent or not JSON.
     */
    final <E> E readBody(Response<?> response, Class<E> type) {
        ResponseBody body = response != null ? response.errorBody() : null;
        if (body == null) {
            return null;
        }
        try {
            return gson.fromJson(body.string(), type);
        } catch (IOException | JsonParseException e) {
            return null;
        }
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
                subscriber.onError(e instanceof HttpException ? toError((HttpException) e) : e);
            }

            @Override
            public void onNext(T t) {
                subscriber.onNext(t);
            }
        };
    }
}
