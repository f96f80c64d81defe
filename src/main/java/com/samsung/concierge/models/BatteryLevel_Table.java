/*
 * Maps BatteryLevel to the BatteryLevel table for DBFlow: it declares the two column properties,
 * builds the create and insert SQL, binds model fields into inserts and reads them back from
 * cursors. timeStamp is the table's only primary key, so existence checks and the primary
 * condition match on it alone, and two readings stamped in the same millisecond share one key.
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

/**
 * This is generated code. Please do not modify
 */
public final class BatteryLevel_Table extends ModelAdapter<BatteryLevel> {
  public static final Property<Integer> batteryLevel = new Property<>(BatteryLevel.class, "batteryLevel");

  public static final Property<Long> timeStamp = new Property<>(BatteryLevel.class, "timeStamp");

  /**
   * Holds a reference to a {@link Property} for every column
   * in the table
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{batteryLevel,timeStamp};

  public BatteryLevel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BatteryLevel> getModelClass() {
    return BatteryLevel.class;
  }

  @Override
  public final String getTableName() {
    return "`BatteryLevel`";
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Input may arrive bare or backtick-quoted; quoting first lets both forms hit the quoted case
    // labels, and any other column name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
    case "`batteryLevel`":{
      return batteryLevel;
    }
    case "`timeStamp`":{
      return timeStamp;
    }
    default:{
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final BatteryLevel newInstance() {
    return new BatteryLevel();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BatteryLevel model) {
    values.put("`batteryLevel`", model.batteryLevel);
    values.put("`timeStamp`", model.timeStamp);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BatteryLevel model, int start) {
    // Statement indices are 1-based and offset by start, so with start 0 batteryLevel binds to the
    // first ? and timeStamp to the second, matching the column order in getCompiledStatementQuery.
    statement.bindLong(start + 1, model.batteryLevel);
    statement.bindLong(start + 2, model.timeStamp);
  }

  public final void bindToStatement(DatabaseStatement statement, BatteryLevel model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BatteryLevel`(`batteryLevel`,`timeStamp`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // batteryLevel has no NOT NULL constraint, so a row may hold NULL there, which loadFromCursor
    // turns into 0.
    return "CREATE TABLE IF NOT EXISTS `BatteryLevel`(`batteryLevel` INTEGER,`timeStamp` INTEGER, PRIMARY KEY(`timeStamp`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, BatteryLevel model) {
    int index_batteryLevel = cursor.getColumnIndex("batteryLevel");
    // A column missing from the cursor (index -1) or holding SQL NULL loads as 0 rather than
    // failing; timeStamp below follows the same rule.
    if(index_batteryLevel != -1 && !cursor.isNull(index_batteryLevel)) {
      model.batteryLevel = cursor.getInt(index_batteryLevel);
    }
    else {
      model.batteryLevel = 0;
    }

    int index_timeStamp = cursor.getColumnIndex("timeStamp");
    if(index_timeStamp != -1 && !cursor.isNull(index_timeStamp)) {
      model.timeStamp = cursor.getLong(index_timeStamp);
    }
    else {
      model.timeStamp = 0;
    }

  }

  @Override
  public final boolean exists(BatteryLevel model, DatabaseWrapper wrapper) {
    // Counts rows whose timeStamp equals the model's and reports whether any exist; batteryLevel
    // plays no part.
    return SQLite.selectCountOf()
    .from(BatteryLevel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BatteryLevel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only timeStamp goes into the clause because it is the sole primary key column in
    // getCreationQuery.
    clause.and(timeStamp.eq(model.timeStamp));
    return clause;
  }
}
