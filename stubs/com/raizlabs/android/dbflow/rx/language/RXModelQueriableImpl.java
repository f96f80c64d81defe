package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.List;

import rx.Single;

/**
 * Stand-in for dbflow-rx's RXModelQueriableImpl (library not served): runs the wrapped query when
 * subscribed and emits its result (querySingle emits null when no row matches).
 */
public class RXModelQueriableImpl<T> extends RXQueriableImpl<T> {

    private final ModelQueriable<T> mQueriable;

    public RXModelQueriableImpl(ModelQueriable<T> queriable) {
        super(queriable.getTable(), queriable);
        mQueriable = queriable;
    }

    public Single<List<T>> queryList() {
        return Single.fromCallable(mQueriable::queryList);
    }

    public Single<T> querySingle() {
        return Single.fromCallable(mQueriable::querySingle);
    }
}
