package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's Where (library not served): the conditions and ORDER BY of a query.
 */
public class Where<T> extends BaseModelQueriable<T> {

    private final From<T> mFrom;
    private final OperatorGroup mConditions = OperatorGroup.clause();
    private final List<String> mOrderBy = new ArrayList<>();

    Where(From<T> from) {
        mFrom = from;
    }

    @Override
    From<T> source() {
        return mFrom;
    }

    public Where<T> and(SQLOperator condition) {
        mConditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        mConditions.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        mOrderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @Override
    void build(StringBuilder query, List<Object> args) {
        mFrom.build(query, args);
        if (!mConditions.isEmpty()) {
            query.append(" WHERE ");
            // Values go to args as bound ? parameters in this stub; DBFlow's conditions write them
            // into the SQL text as escaped literals.
            mConditions.appendConditionToQuery(query, args);
        }
        if (!mOrderBy.isEmpty()) {
            query.append(" ORDER BY ");
            for (int i = 0; i < mOrderBy.size(); i++) {
                query.append(i > 0 ? "," : "").append(mOrderBy.get(i));
            }
        }
    }
}
