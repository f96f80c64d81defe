package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow's Property (library not served): a typed column that builds conditions.
 */
public class Property<T> implements IProperty {

    private final Class<?> mTable;
    private final String mColumn;

    public Property(Class<?> table, String columnName) {
        mTable = table;
        mColumn = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(mColumn);
    }

    @Override
    public Class<?> getTable() {
        return mTable;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
