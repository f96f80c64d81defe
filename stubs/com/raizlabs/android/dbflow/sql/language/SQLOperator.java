package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow's SQLOperator (library not served): one condition of a WHERE clause. It
 * appends its SQL with a "?" for each value and adds the values to args, in order.
 */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
