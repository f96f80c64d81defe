package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;

/**
 * Stand-in for DBFlow's Delete (library not served): DELETE FROM a table, with a WHERE clause
 * through from(...).where(...), or every row at once through table/tables.
 */
public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(null, this, table);
    }

    public static void table(Class<?> table) {
        FlowManager.getDatabaseForTable(table).getWritableDatabase()
                .executeUpdateDelete("DELETE FROM " + FlowManager.getTableName(table), new ArrayList<>());
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            table(table);
        }
    }
}
