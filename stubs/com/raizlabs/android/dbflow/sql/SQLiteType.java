package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow's SQLiteType (library not served): SQLite column types.
 */
public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
