/*
 * Maps ApplicationLaunch to a one-column SQLite table for DBFlow, where timeStamp is both the only
 * column and the primary key. Unlike an autoincrement table, the key comes from the model itself,
 * so every insert, bind and lookup uses that one value. Two models with equal timeStamp address
 * the same row.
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

public final class ApplicationLaunch_Table extends ModelAdapter<ApplicationLaunch> {
  /**
   * Primary Key.
   */
  public static final Property<Long> timeStamp = new Property<>(ApplicationLaunch.class, "timeStamp");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{timeStamp};

  public ApplicationLaunch_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ApplicationLaunch> getModelClass() {
    return ApplicationLaunch.class;
  }

  @Override
  public final String getTableName() {
    return "`ApplicationLaunch`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes the name first, so timeStamp and `timeStamp` both match; any other name throws
    // IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`timeStamp`": {
        return timeStamp;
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
  public final ApplicationLaunch newInstance() {
    return new ApplicationLaunch();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ApplicationLaunch model) {
    // The key itself is inserted, since nothing is generated for this table.
    values.put("`timeStamp`", model.timeStamp);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ApplicationLaunch model,
      int start) {
    // With one column, the only position used is start+1.
    statement.bindLong(start + 1, model.timeStamp);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ApplicationLaunch model) {
    // Start 0 places timeStamp at position 1, the one placeholder of the compiled query.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ApplicationLaunch`(`timeStamp`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ApplicationLaunch`(`timeStamp` INTEGER, PRIMARY KEY(`timeStamp`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ApplicationLaunch model) {
    // An absent or NULL column loads as 0.
    int index_timeStamp = cursor.getColumnIndex("timeStamp");
    if(index_timeStamp != -1 && !cursor.isNull(index_timeStamp)) {
      model.timeStamp = cursor.getLong(index_timeStamp);
    } else {
      model.timeStamp = 0;
    }
  }

  @Override
  public final boolean exists(ApplicationLaunch model, DatabaseWrapper wrapper) {
    // Always queries, with no check on the value first, so a timeStamp of 0 is looked up like any
    // other value.
    return SQLite.selectCountOf().from(ApplicationLaunch.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ApplicationLaunch model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(timeStamp.eq(model.timeStamp));
    return clause;
  }
}
