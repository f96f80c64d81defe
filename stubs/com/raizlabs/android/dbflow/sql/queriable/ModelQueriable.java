package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;

/**
 * Stand-in for DBFlow's ModelQueriable (library not served): a query whose rows load as models.
 */
public interface ModelQueriable<T> extends Queriable {

    Class<T> getTable();

    List<T> queryList();

    T querySingle();
}
