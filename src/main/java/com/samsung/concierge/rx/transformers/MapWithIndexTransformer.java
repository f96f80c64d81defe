/*
 * Wraps each emitted item in Indexed together with a running long count. One stateless instance
 * serves every element type, and the counter lives per subscription.
 */
package com.samsung.concierge.rx.transformers;

import rx.Observable;

/**
 * Pairs each item with its position in the stream, counting from 0 for every subscription.
 */
public final class MapWithIndexTransformer<T> implements Observable.Transformer<T, MapWithIndexTransformer.Indexed<T>> {

    /**
     * It holds no state, so instance() reuses this one object for any T through an unchecked cast.
     */
    private static final MapWithIndexTransformer<Object> INSTANCE = new MapWithIndexTransformer<>();

    private MapWithIndexTransformer() {
    }

    @SuppressWarnings("unchecked")
    public static <T> MapWithIndexTransformer<T> instance() {
        return (MapWithIndexTransformer<T>) INSTANCE;
    }

    @Override
    public Observable<Indexed<T>> call(Observable<T> source) {
        // defer builds a new counter for each subscriber, so two subscriptions both start at 0;
        // the one-element array lets the lambda increment it.
        return Observable.defer(() -> {
            final long[] next = {0};
            return source.map(value -> new Indexed<>(next[0]++, value));
        });
    }

    public static final class Indexed<T> {
        private final long mIndex;
        private final T mValue;

        public Indexed(long index, T value) {
            mIndex = index;
            mValue = value;
        }

        public long index() {
            return mIndex;
        }

        public T value() {
            return mValue;
        }
    }
}
