/*
 * Maps Notification objects to and from rows of the SQLite table `Notification` through the DBFlow
 * ModelAdapter contract. The static Property constants name the columns for typed query conditions
 * and for the getProperty lookup. Inserts go through getCompiledStatementQuery, whose four
 * placeholders are filled by bindToInsertStatement in the same column order, while loadFromCursor
 * reads rows back by column name. timeStamp is the primary key, so exists and
 * getPrimaryConditionClause identify a notification by its timestamp alone, and two notifications
 * with an equal timestamp map to the same row.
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

public final class Notification_Table extends ModelAdapter<Notification> {

    /**
     * Each Property pairs the model class with a column name, which lets callers build conditions
     * such as the timeStamp.eq(...) used in getPrimaryConditionClause.
     */
    public static final Property<Boolean> isRead = new Property<>(Notification.class, "isRead");
    public static final Property<String> deviceSerial = new Property<>(Notification.class, "deviceSerial");
    public static final Property<Integer> intNotificationType = new Property<>(Notification.class, "intNotificationType");
    public static final Property<Long> timeStamp = new Property<>(Notification.class, "timeStamp");

    /**
     * The array keeps the same column order as the INSERT statement and the binding methods, and
     * getAllColumnProperties returns this shared array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {isRead, deviceSerial, intNotificationType, timeStamp};

    /**
     * Only the database definition is handed to the base adapter.
     */
    public Notification_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Notification> getModelClass() {
        return Notification.class;
    }

    @Override
    public final String getTableName() {
        return "`Notification`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so a bare name such as isRead and an
        // already quoted one both reach the same label, and any other name throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`isRead`":
                return isRead;
            case "`deviceSerial`":
                return deviceSerial;
            case "`intNotificationType`":
                return intNotificationType;
            case "`timeStamp`":
                return timeStamp;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Notification newInstance() {
        return new Notification();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Notification model) {
        // The boolean is stored as 1 or 0 in an INTEGER column; loadFromCursor reads back only the
        // value 1 as true.
        values.put("`isRead`", model.isRead ? 1 : 0);
        // A null serial is stored as SQL NULL.
        values.put("`deviceSerial`", model.deviceSerial != null ? model.deviceSerial : null);
        values.put("`intNotificationType`", model.intNotificationType);
        values.put("`timeStamp`", model.timeStamp);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Notification model, int start) {
        databaseStatement.bindLong(start + 1, model.isRead ? 1 : 0);
        // A null serial goes through bindNull rather than bindString, so the column holds SQL
        // NULL.
        if (model.deviceSerial != null) {
            databaseStatement.bindString(start + 2, model.deviceSerial);
        } else {
            databaseStatement.bindNull(start + 2);
        }
        databaseStatement.bindLong(start + 3, model.intNotificationType);
        databaseStatement.bindLong(start + 4, model.timeStamp);
    }

    /**
     * Binds with offset 0, so the four values land on placeholders 1 to 4.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, Notification model) {
        bindToInsertStatement(databaseStatement, model, 0);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Notification`(`isRead`,`deviceSerial`,`intNotificationType`,`timeStamp`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // With timeStamp as the primary key, a second notification carrying the same timestamp
        // conflicts with the existing row instead of adding a new one.
        return "CREATE TABLE IF NOT EXISTS `Notification`(`isRead` INTEGER,`deviceSerial` TEXT,`intNotificationType` INTEGER,`timeStamp` INTEGER, PRIMARY KEY(`timeStamp`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Notification model) {
        // getColumnIndex returns -1 when the cursor lacks the column, for example under a narrower
        // projection. Each field then falls back, as it does for SQL NULL, to false, null, 0 or 0.
        int index_isRead = cursor.getColumnIndex("isRead");
        if (index_isRead != -1 && !cursor.isNull(index_isRead)) {
            // Any stored integer other than 1, such as 2, reads as false.
            model.isRead = cursor.getInt(index_isRead) == 1;
        } else {
            model.isRead = false;
        }
        int index_deviceSerial = cursor.getColumnIndex("deviceSerial");
        if (index_deviceSerial != -1 && !cursor.isNull(index_deviceSerial)) {
            model.deviceSerial = cursor.getString(index_deviceSerial);
        } else {
            model.deviceSerial = null;
        }
        int index_intNotificationType = cursor.getColumnIndex("intNotificationType");
        if (index_intNotificationType != -1 && !cursor.isNull(index_intNotificationType)) {
            model.intNotificationType = cursor.getInt(index_intNotificationType);
        } else {
            model.intNotificationType = 0;
        }
        int index_timeStamp = cursor.getColumnIndex("timeStamp");
        if (index_timeStamp != -1 && !cursor.isNull(index_timeStamp)) {
            model.timeStamp = cursor.getLong(index_timeStamp);
        } else {
            model.timeStamp = 0;
        }
    }

    @Override
    public final boolean exists(Notification model, DatabaseWrapper wrapper) {
        // Runs a count query filtered by the primary key clause, so it reports whether a row with
        // this model's timeStamp is present.
        return SQLite.selectCountOf()
                .from(Notification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Notification model) {
        // The clause holds a single condition on timeStamp, so every other field is ignored when a
        // row is matched.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(timeStamp.eq(model.timeStamp));
        return clause;
    }
}
