/*
 * Starts a SELECT or DELETE on one table: build writes only the verb, columns and table name, and
 * where() hands each given condition, in order, to a new Where.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * Stand-in for DBFlow's From (library not served): the table of a SELECT or DELETE.
 */
public class From<T> extends BaseModelQueriable<T> {

    final Select mSelect;
    final Delete mDelete;
    final Class<T> mTable;

    From(Select select, Delete delete, Class<T> table) {
        mSelect = select;
        mDelete = delete;
        mTable = table;
    }

    boolean isDelete() {
        return mDelete != null;
    }

    boolean isCount() {
        return mSelect != null && mSelect.mCount;
    }

    @Override
    From<T> source() {
        return this;
    }

    @Override
    void build(StringBuilder query, List<Object> args) {
        query.append(isDelete() ? "DELETE" : "SELECT " + mSelect.mColumns)
                .append(" FROM ").append(FlowManager.getTableName(mTable));
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }
}
