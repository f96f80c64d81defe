package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Stand-in for DBFlow's Select (library not served): the column list of a SELECT.
 */
public class Select {

    final String mColumns;
    final boolean mCount;

    Select(String columns) {
        this(columns, false);
    }

    Select(String columns, boolean count) {
        mColumns = columns;
        mCount = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, null, table);
    }

    static String join(IProperty[] properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) {
                columns.append(',');
            }
            columns.append(property.getQuery());
        }
        return columns.toString();
    }
}
