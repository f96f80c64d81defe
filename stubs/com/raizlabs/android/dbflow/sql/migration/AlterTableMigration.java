package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DBFlow's AlterTableMigration (library not served): adds the columns given through
 * addColumn to the model's table, each one only when the table lacks it (the creation queries
 * that run before the migrations may already have made it).
 */
public class AlterTableMigration<T> implements Migration {

    private final Class<T> mTable;
    private final Map<String, SQLiteType> mColumns = new LinkedHashMap<>();

    public AlterTableMigration(Class<T> table) {
        mTable = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        mColumns.put(columnName, type);
        return this;
    }

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(mTable);
        List<String> existing;
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", new ArrayList<>())) {
            existing = Arrays.asList(cursor.getColumnNames());
        }
        for (Map.Entry<String, SQLiteType> column : mColumns.entrySet()) {
            if (!existing.contains(QueryBuilder.stripQuotes(column.getKey()))) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                        + QueryBuilder.quoteIfNeeded(column.getKey()) + " " + column.getValue().name());
            }
        }
    }

    @Override
    public void onPostMigrate() {
    }
}
