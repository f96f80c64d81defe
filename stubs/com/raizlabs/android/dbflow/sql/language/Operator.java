package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow's Operator (library not served): "column = value", the value bound as a
 * parameter (a null value compares with NULL and so matches no row, as "= NULL" does in SQL).
 */
public class Operator<T> implements SQLOperator {

    private final String mColumn;
    private final String mOperation;
    private final Object mValue;

    public Operator(String column, String operation, Object value) {
        mColumn = column;
        mOperation = operation;
        mValue = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(mColumn).append(mOperation);
        if (mValue == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(mValue);
        }
    }
}
