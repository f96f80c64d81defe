package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's Queriable (library not served): a statement that can be run.
 */
public interface Queriable {

    /** The SQL with a "?" for each value. */
    String getQuery();

    boolean hasData();

    boolean hasData(DatabaseWrapper wrapper);

    void execute();
}
