/*
 * Maps DeviceInfo objects to and from the six-column DeviceInfo SQLite table for DBFlow's
 * ModelAdapter. The static Property fields name the columns for typed queries and for getProperty
 * lookups. Writes go through ContentValues or through the prepared INSERT, whose positional
 * placeholders bindToInsertStatement fills in column order, and reads copy cursor columns back
 * onto a DeviceInfo by name. Row identity rests only on the code column, which is the table's
 * primary key and is what exists and getPrimaryConditionClause compare.
 */
package com.samsung.concierge.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class DeviceInfo_Table extends ModelAdapter<DeviceInfo> {


    public static final Property<String> name = new Property<String>(DeviceInfo.class, "name");

    public static final Property<String> code = new Property<String>(DeviceInfo.class, "code");

    public static final Property<String> thumb = new Property<String>(DeviceInfo.class, "thumb");

    public static final Property<String> image = new Property<String>(DeviceInfo.class, "image");

    public static final Property<String> model_code = new Property<String>(DeviceInfo.class, "model_code");

    public static final Property<String> device_type = new Property<String>(DeviceInfo.class, "device_type");

    /**
     * Column order here matches the INSERT column list and the placeholder positions used by
     * bindToInsertStatement, so adding a column means changing all three together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, code, thumb, image, model_code, device_type};

    public DeviceInfo_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DeviceInfo> getModelClass() {
        return DeviceInfo.class;
    }

    @Override
    public final String getTableName() {
        return "`DeviceInfo`";
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both "code" and "`code`" reach the same
        // case; any name outside the six columns falls through to the exception.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`name`": {
                return DeviceInfo_Table.name;
            }
            case "`code`": {
                return code;
            }
            case "`thumb`": {
                return thumb;
            }
            case "`image`": {
                return image;
            }
            case "`model_code`": {
                return model_code;
            }
            case "`device_type`": {
                return device_type;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final DeviceInfo newInstance() {
        return new DeviceInfo();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeviceInfo model) {
        // ContentValues keys use the backtick-quoted column names, and a null field is stored as
        // SQL NULL.
        values.put("`name`", model.name != null ? model.name : null);
        values.put("`code`", model.code != null ? model.code : null);
        values.put("`thumb`", model.thumb != null ? model.thumb : null);
        values.put("`image`", model.image != null ? model.image : null);
        values.put("`model_code`", model.model_code != null ? model.model_code : null);
        values.put("`device_type`", model.device_type != null ? model.device_type : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, DeviceInfo model) {
        // An offset of 0 puts the six values at positions 1 to 6, matching the six placeholders of
        // getCompiledStatementQuery.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeviceInfo model,
                                            int start) {
        // Positions are 1-based and shifted by start, so the same binding can fill a statement
        // whose earlier slots hold other values; with start 2, name goes to slot 3 and device_type
        // to slot 8. Each null field is bound as NULL rather than skipped, so every slot gets a
        // value on each call.
        if (model.name != null) {
            statement.bindString(1 + start, model.name);
        } else {
            statement.bindNull(1 + start);
        }
        if (model.code != null) {
            statement.bindString(2 + start, model.code);
        } else {
            statement.bindNull(2 + start);
        }
        if (model.thumb != null) {
            statement.bindString(3 + start, model.thumb);
        } else {
            statement.bindNull(3 + start);
        }
        if (model.image != null) {
            statement.bindString(4 + start, model.image);
        } else {
            statement.bindNull(4 + start);
        }
        if (model.model_code != null) {
            statement.bindString(5 + start, model.model_code);
        } else {
            statement.bindNull(5 + start);
        }
        if (model.device_type != null) {
            statement.bindString(6 + start, model.device_type);
        } else {
            statement.bindNull(6 + start);
        }
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DeviceInfo`(`name`,`code`,`thumb`,`image`,`model_code`,`device_type`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Only code is declared PRIMARY KEY, so inserting a second row with an existing code fails
        // under SQLite's default conflict handling, while every other column may repeat or be
        // NULL; IF NOT EXISTS lets the statement run again on an existing database without error.
        return "CREATE TABLE IF NOT EXISTS `DeviceInfo`(`name` TEXT,`code` TEXT,`thumb` TEXT,`image` TEXT,`model_code` TEXT,`device_type` TEXT, PRIMARY KEY(`code`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, DeviceInfo model) {
        // Columns are looked up by unquoted name. A column missing from the cursor (index -1) or
        // holding NULL leaves the field null, so loading from a narrower projection clears fields
        // instead of keeping earlier values.
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getString(index_name);
        } else {
            model.name = null;
        }
        int index_code = cursor.getColumnIndex("code");
        if (index_code != -1 && !cursor.isNull(index_code)) {
            model.code = cursor.getString(index_code);
        } else {
            model.code = null;
        }
        int index_thumb = cursor.getColumnIndex("thumb");
        if (index_thumb != -1 && !cursor.isNull(index_thumb)) {
            model.thumb = cursor.getString(index_thumb);
        } else {
            model.thumb = null;
        }
        int index_image = cursor.getColumnIndex("image");
        if (index_image != -1 && !cursor.isNull(index_image)) {
            model.image = cursor.getString(index_image);
        } else {
            model.image = null;
        }
        int index_model_code = cursor.getColumnIndex("model_code");
        if (index_model_code != -1 && !cursor.isNull(index_model_code)) {
            model.model_code = cursor.getString(index_model_code);
        } else {
            model.model_code = null;
        }
        int index_device_type = cursor.getColumnIndex("device_type");
        if (index_device_type != -1 && !cursor.isNull(index_device_type)) {
            model.device_type = cursor.getString(index_device_type);
        } else {
            model.device_type = null;
        }
    }

    @Override
    public final boolean exists(DeviceInfo model, DatabaseWrapper wrapper) {
        // Counts rows matching the primary-key clause and reports whether that count query returns
        // data, so the answer depends only on model.code.
        return SQLite.selectCountOf()
                .from(DeviceInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeviceInfo model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only code goes into the clause because it is the sole primary-key column; updates and
        // deletes keyed by this clause therefore reach the row with the same code whatever the
        // other fields hold.
        clause.and(code.eq(model.code));
        return clause;
    }
}
