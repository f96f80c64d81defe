/*
 * Pairs a table class with a query, both fixed at construction by package-local code.
 */
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.queriable.Queriable;

public class RXQueriableImpl<T> {

    private final Class<T> table;

    private final Queriable queriable;

    RXQueriableImpl(Class<T> table, Queriable queriable) {
        this.table = table;
        this.queriable = queriable;
    }


}
