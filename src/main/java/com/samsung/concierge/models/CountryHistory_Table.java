/*
 * Maps CountryHistory onto the CountryHistory table through DBFlow's ModelAdapter contract. Typed
 * Property constants name the four columns. The bind methods write a model into ContentValues or a
 * prepared statement, and loadFromCursor reads a row back. id is the autoincrement key: inserts
 * leave it out, and updateAutoIncrement then copies the assigned value onto the model. The user is
 * stored only as its public_id foreign key.
 */
package com.samsung.concierge.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CountryHistory_Table extends ModelAdapter<CountryHistory> {
    public static final Property<Integer> id = new Property<Integer>(CountryHistory.class, "id");

    public static final Property<String> country = new Property<String>(CountryHistory.class, "country");

    public static final Property<String> date = new Property<String>(CountryHistory.class, "date");

    public static final Property<String> user_public_id = new Property<String>(CountryHistory.class, "user_public_id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, country, date, user_public_id};

    public CountryHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CountryHistory> getModelClass() {
        return CountryHistory.class;
    }

    @Override
    public final String getTableName() {
        return "`CountryHistory`";
    }

    /**
     * The name is backtick-quoted before matching, so "country" and "`country`" both return the
     * country property. An unknown name throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String name) {
        String $ = QueryBuilder.quoteIfNeeded(name);
        switch ($) {
            case "`id`": {
                return id;
            }
            case "`country`": {
                return country;
            }
            case "`date`": {
                return date;
            }
            case "`user_public_id`": {
                return user_public_id;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(CountryHistory model, Number id) {
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(CountryHistory model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final CountryHistory newInstance() {
        return new CountryHistory();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CountryHistory model) {
        values.put("`country`", model.country != null ? model.country : null);
        values.put("`date`", model.date != null ? model.date : null);
        if (model.user != null) {
            values.put("`user_public_id`", model.user.public_id);
        } else {
            values.putNull("user_public_id");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, CountryHistory model) {
        values.put("`id`", Integer.valueOf(model.id));
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CountryHistory model, int start) {
        if (model.country != null) {
            statement.bindString(start + 1, model.country);
        } else {
            statement.bindNull(start + 1);
        }
        if (model.date != null) {
            statement.bindString(start + 2, model.date);
        } else {
            statement.bindNull(start + 2);
        }
        if (model.user != null) {
            statement.bindString(start + 3, model.user.public_id);
        } else {
            statement.bindNull(start + 3);
        }
    }

    /**
     * Fills all four placeholders of getCompiledStatementQuery, id included.
     */
    public final void bindToStatement(DatabaseStatement statement, CountryHistory model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `CountryHistory`(`country`,`date`,`user_public_id`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CountryHistory`(`id`,`country`,`date`,`user_public_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The user column references User's public_id, and no action is taken on update or delete,
        // so rows may keep a public_id that no longer matches any user.
        return "CREATE TABLE IF NOT EXISTS `CountryHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`country` TEXT,`date` TEXT,`user_public_id` TEXT, FOREIGN KEY(`user_public_id`) REFERENCES " + FlowManager.getTableName(User.class) + "(`public_id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, CountryHistory model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getInt(index_id);
        } else {
            model.id = 0;
        }
        int index_country = cursor.getColumnIndex("country");
        if (index_country != -1 && !cursor.isNull(index_country)) {
            model.country = cursor.getString(index_country);
        } else {
            model.country = null;
        }
        int index_date = cursor.getColumnIndex("date");
        if (index_date != -1 && !cursor.isNull(index_date)) {
            model.date = cursor.getString(index_date);
        } else {
            model.date = null;
        }
        int index_user_public_id = cursor.getColumnIndex("user_public_id");
        if (index_user_public_id != -1 && !cursor.isNull(index_user_public_id)) {
            // Only a stub User holding public_id is created. Its other fields stay at defaults
            // until loaded separately.
            model.user = new User();
            model.user.public_id = cursor.getString(index_user_public_id);
        } else {
            model.user = null;
        }
    }

    @Override
    public final boolean exists(CountryHistory model, DatabaseWrapper wrapper) {
        // An id of 0 or below marks a model that was never inserted, so the count query is
        // skipped.
        return model.id > 0 && SQLite.selectCountOf()
                .from(CountryHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

    @Override
    public final OperatorGroup getPrimaryConditionClause(CountryHistory model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
