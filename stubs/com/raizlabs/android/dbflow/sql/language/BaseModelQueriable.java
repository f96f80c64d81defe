package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's query base (library not served): runs a SELECT or DELETE built by
 * From/Where on the table's database, values bound as parameters, rows loaded through the
 * table's ModelAdapter.
 */
public abstract class BaseModelQueriable<T> implements ModelQueriable<T> {

    /** Appends the statement to query and its values to args. */
    abstract void build(StringBuilder query, List<Object> args);

    abstract From<T> source();

    @Override
    public Class<T> getTable() {
        return source().mTable;
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        build(query, new ArrayList<>());
        return query.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(getTable()).getWritableDatabase();
    }

    private Cursor cursor(DatabaseWrapper wrapper, String suffix) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        build(query, args);
        return wrapper.rawQuery(query.append(suffix).toString(), args);
    }

    @Override
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
        List<T> models = new ArrayList<>();
        try (Cursor cursor = cursor(database(), "")) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    @Override
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
        try (Cursor cursor = cursor(database(), " LIMIT 1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    @Override
    public boolean hasData() {
        return hasData(database());
    }

    @Override
    public boolean hasData(DatabaseWrapper wrapper) {
        try (Cursor cursor = cursor(wrapper, "")) {
            if (source().isCount()) {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            }
            return cursor.moveToFirst();
        }
    }

    /** Runs the statement: a DELETE removes its rows; a SELECT is run and its rows dropped. */
    @Override
    public void execute() {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        build(query, args);
        if (source().isDelete()) {
            database().executeUpdateDelete(query.toString(), args);
        } else {
            database().rawQuery(query.toString(), args).close();
        }
    }

    /** Runs execute() later on the background queue that the asynchronous transactions use. */
    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
