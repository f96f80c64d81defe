package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's OperatorGroup (library not served): conditions joined by AND / OR, in
 * parentheses when nested in another clause.
 */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> mOperators = new ArrayList<>();
    private final List<String> mSeparators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        mSeparators.add(separator);
        mOperators.add(operator);
        return this;
    }

    public boolean isEmpty() {
        return mOperators.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        for (int i = 0; i < mOperators.size(); i++) {
            if (i > 0) {
                query.append(mSeparators.get(i));
            }
            SQLOperator operator = mOperators.get(i);
            // In this stub only a nested group gets parentheses; in DBFlow a group made by
            // clause() wraps its own conditions in them, even at the top of a clause.
            if (operator instanceof OperatorGroup) {
                query.append('(');
                operator.appendConditionToQuery(query, args);
                query.append(')');
            } else {
                operator.appendConditionToQuery(query, args);
            }
        }
    }
}
