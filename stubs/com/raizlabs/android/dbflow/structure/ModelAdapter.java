package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's ModelAdapter (library not served). The _Table classes give the queries,
 * bindings and primary-key clause; this runs them: insert through the insert statement (storing
 * an auto-increment id back on the model), update by primary key, save = update when the row
 * exists, else insert, and delete by primary key.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition mDatabaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        mDatabaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract T newInstance();

    public abstract void bindToInsertValues(ContentValues values, T model);

    /** Tables without an auto-increment key have no extra column here. */
    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /** Tables without an auto-increment key insert with the full column list. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return mDatabaseDefinition;
    }

    private DatabaseWrapper writable() {
        return mDatabaseDefinition.getWritableDatabase();
    }

    public boolean exists(T model) {
        return exists(model, writable());
    }

    // The save/insert/update/delete overloads each run the row work once through the private
    // helpers below, so a _Table that overrides them to cascade to child rows cascades once.

    public boolean save(T model) {
        return doSave(model, writable());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return doSave(model, wrapper);
    }

    public long insert(T model) {
        return doInsert(model, writable());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return doInsert(model, wrapper);
    }

    public boolean update(T model) {
        return doUpdate(model, writable());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return doUpdate(model, wrapper);
    }

    public boolean delete(T model) {
        return doDelete(model, writable());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return doDelete(model, wrapper);
    }

    private boolean doSave(T model, DatabaseWrapper wrapper) {
        // When exists() holds but the update changes no row, this returns false; DBFlow's saver
        // then falls back to an insert. No branch here notifies model-change listeners, which
        // DBFlow does after each successful insert, update and delete.
        if (exists(model, wrapper)) {
            return doUpdate(model, wrapper);
        }
        return doInsert(model, wrapper) > -1;
    }

    private long doInsert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long rowId = statement.executeInsert();
            if (rowId > -1 && getAutoIncrementingColumnName() != null) {
                updateAutoIncrement(model, rowId);
            }
            return rowId;
        } finally {
            statement.close();
        }
    }

    private boolean doUpdate(T model, DatabaseWrapper wrapper) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        boolean first = true;
        for (String column : values.keySet()) {
            if (!first) {
                sql.append(',');
            }
            first = false;
            sql.append(quote(column)).append("=?");
            args.add(values.get(column));
        }
        sql.append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        return wrapper.executeUpdateDelete(sql.toString(), args) > 0;
    }

    /**
     * DBFlow also sets the model's auto-increment id to 0 after a delete; this stub leaves it as
     * it was.
     */
    private boolean doDelete(T model, DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(getTableName()).append(" WHERE ");
        List<Object> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        return wrapper.executeUpdateDelete(sql.toString(), args) > 0;
    }

    private static String quote(String column) {
        return column.startsWith("`") ? column : "`" + column + "`";
    }
}
