package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;

/**
 * Stand-in for DBFlow's AsyncQuery (library not served): runs a statement on the background
 * queue.
 */
public class AsyncQuery<T> {

    private final Queriable mQueriable;

    AsyncQuery(Queriable queriable) {
        mQueriable = queriable;
    }

    public void execute() {
        DatabaseDefinition.runAsync(mQueriable::execute);
    }
}
