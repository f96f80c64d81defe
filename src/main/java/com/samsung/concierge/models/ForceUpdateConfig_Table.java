/*
 * Maps ForceUpdateConfig objects to and from rows of a SQLite table through DBFlow's ModelAdapter
 * contract. The static Property fields name the eight columns and are used for typed queries.
 * getProperty resolves a column name to one of those fields. The bind methods copy model fields
 * into insert statements or ContentValues in a fixed column order, and loadFromCursor does the
 * reverse for a query row. exists and getPrimaryConditionClause find a row by its integer id, the
 * table's primary key. The column order must stay the same across ALL_COLUMN_PROPERTIES, the
 * insert query, the creation query and the bind positions.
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

public final class ForceUpdateConfig_Table extends ModelAdapter<ForceUpdateConfig> {

  /**
   * Primary-key column. getPrimaryConditionClause uses it to match a model to its row.
   */
  public static final Property<Integer> id = new Property<>(ForceUpdateConfig.class, "id");

  public static final Property<String> minimumVersionCode = new Property<>(ForceUpdateConfig.class, "minimumVersionCode");

  public static final Property<Integer> backgroundTaskInterval = new Property<>(ForceUpdateConfig.class, "backgroundTaskInterval");

  public static final Property<Integer> foreGroundTaskInterval = new Property<>(ForceUpdateConfig.class, "foreGroundTaskInterval");

  public static final Property<String> targetUrl = new Property<>(ForceUpdateConfig.class, "targetUrl");

  public static final Property<String> header = new Property<>(ForceUpdateConfig.class, "header");

  public static final Property<String> message = new Property<>(ForceUpdateConfig.class, "message");

  public static final Property<String> actionText = new Property<>(ForceUpdateConfig.class, "actionText");

  /**
   * Columns in table order, the same order as the insert query's placeholders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,minimumVersionCode,backgroundTaskInterval,foreGroundTaskInterval,targetUrl,header,message,actionText};

  /**
   * The holder argument is not used; only the database definition is passed to the base adapter.
   */
  public ForceUpdateConfig_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ForceUpdateConfig> getModelClass() {
    return ForceUpdateConfig.class;
  }

  @Override
  public final String getTableName() {
    return "`ForceUpdateConfig`";
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either id or `id`; both become `id` and reach the same case.
    // A column name from any other table falls through to the exception.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`minimumVersionCode`": {
        return minimumVersionCode;
      }
      case "`backgroundTaskInterval`": {
        return backgroundTaskInterval;
      }
      case "`foreGroundTaskInterval`": {
        return foreGroundTaskInterval;
      }
      case "`targetUrl`": {
        return targetUrl;
      }
      case "`header`": {
        return header;
      }
      case "`message`": {
        return message;
      }
      case "`actionText`": {
        return actionText;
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
  public final ForceUpdateConfig newInstance() {
    return new ForceUpdateConfig();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ForceUpdateConfig tableSource) {
    // Keys carry backticks to match the quoted column names in the creation query. A null string
    // field is stored as SQL NULL.
    values.put("`id`", tableSource.id);
    values.put("`minimumVersionCode`", tableSource.minimumVersionCode != null ? tableSource.minimumVersionCode : null);
    values.put("`backgroundTaskInterval`", tableSource.backgroundTaskInterval);
    values.put("`foreGroundTaskInterval`", tableSource.foreGroundTaskInterval);
    values.put("`targetUrl`", tableSource.targetUrl != null ? tableSource.targetUrl : null);
    values.put("`header`", tableSource.header != null ? tableSource.header : null);
    values.put("`message`", tableSource.message != null ? tableSource.message : null);
    values.put("`actionText`", tableSource.actionText != null ? tableSource.actionText : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ForceUpdateConfig tableSource, int start) {
    // Positions are offset by start, so this binding can fill a statement whose first placeholders
    // belong to something else. With start 0, id goes to placeholder 1 and actionText to
    // placeholder 8, matching the insert query's column list.
    sqLiteStatement.bindLong(start + 1, tableSource.id);
    // Each string column binds NULL when its field is null and the text otherwise. The pattern
    // repeats for the four string columns below.
    if (tableSource.minimumVersionCode != null) {
      sqLiteStatement.bindString(start + 2, tableSource.minimumVersionCode);
    } else {
      sqLiteStatement.bindNull(start + 2);
    }
    sqLiteStatement.bindLong(start + 3, tableSource.backgroundTaskInterval);
    sqLiteStatement.bindLong(start + 4, tableSource.foreGroundTaskInterval);
    if (tableSource.targetUrl != null) {
      sqLiteStatement.bindString(start + 5, tableSource.targetUrl);
    } else {
      sqLiteStatement.bindNull(start + 5);
    }
    if (tableSource.header != null) {
      sqLiteStatement.bindString(start + 6, tableSource.header);
    } else {
      sqLiteStatement.bindNull(start + 6);
    }
    if (tableSource.message != null) {
      sqLiteStatement.bindString(start + 7, tableSource.message);
    } else {
      sqLiteStatement.bindNull(start + 7);
    }
    if (tableSource.actionText != null) {
      sqLiteStatement.bindString(start + 8, tableSource.actionText);
    } else {
      sqLiteStatement.bindNull(start + 8);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, ForceUpdateConfig tableSource) {
    // Binds all eight columns from placeholder 1, which is what the compiled insert query expects.
    bindToInsertStatement(sqLiteStatement, tableSource, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders, in the same order that bindToInsertStatement fills them.
    return "INSERT INTO `ForceUpdateConfig`(`id`,`minimumVersionCode`,`backgroundTaskInterval`,`foreGroundTaskInterval`,`targetUrl`,`header`,`message`,`actionText`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key. There are no NOT NULL constraints, so every other column may hold
    // NULL.
    return "CREATE TABLE IF NOT EXISTS `ForceUpdateConfig`(`id` INTEGER,`minimumVersionCode` TEXT,`backgroundTaskInterval` INTEGER,`foreGroundTaskInterval` INTEGER,`targetUrl` TEXT,`header` TEXT,`message` TEXT,`actionText` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ForceUpdateConfig tableSource) {
    // Columns are looked up by name, so the cursor's column order does not matter. A column
    // missing from the cursor (index -1) or holding NULL resets the field to 0 for ints or null
    // for strings. Because of this, no value from an earlier load survives on a reused model.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      tableSource.id = cursor.getInt(index_id);
    } else {
      tableSource.id = 0;
    }
    int index_minimumVersionCode = cursor.getColumnIndex("minimumVersionCode");
    if (index_minimumVersionCode != -1 && !cursor.isNull(index_minimumVersionCode)) {
      tableSource.minimumVersionCode = cursor.getString(index_minimumVersionCode);
    } else {
      tableSource.minimumVersionCode = null;
    }
    int index_backgroundTaskInterval = cursor.getColumnIndex("backgroundTaskInterval");
    if (index_backgroundTaskInterval != -1 && !cursor.isNull(index_backgroundTaskInterval)) {
      tableSource.backgroundTaskInterval = cursor.getInt(index_backgroundTaskInterval);
    } else {
      tableSource.backgroundTaskInterval = 0;
    }
    int index_foreGroundTaskInterval = cursor.getColumnIndex("foreGroundTaskInterval");
    if (index_foreGroundTaskInterval != -1 && !cursor.isNull(index_foreGroundTaskInterval)) {
      tableSource.foreGroundTaskInterval = cursor.getInt(index_foreGroundTaskInterval);
    } else {
      tableSource.foreGroundTaskInterval = 0;
    }
    int index_targetUrl = cursor.getColumnIndex("targetUrl");
    if (index_targetUrl != -1 && !cursor.isNull(index_targetUrl)) {
      tableSource.targetUrl = cursor.getString(index_targetUrl);
    } else {
      tableSource.targetUrl = null;
    }
    int index_header = cursor.getColumnIndex("header");
    if (index_header != -1 && !cursor.isNull(index_header)) {
      tableSource.header = cursor.getString(index_header);
    } else {
      tableSource.header = null;
    }
    int index_message = cursor.getColumnIndex("message");
    if (index_message != -1 && !cursor.isNull(index_message)) {
      tableSource.message = cursor.getString(index_message);
    } else {
      tableSource.message = null;
    }
    int index_actionText = cursor.getColumnIndex("actionText");
    if (index_actionText != -1 && !cursor.isNull(index_actionText)) {
      tableSource.actionText = cursor.getString(index_actionText);
    } else {
      tableSource.actionText = null;
    }
  }

  @Override
  public final boolean exists(ForceUpdateConfig tableSource, DatabaseWrapper wrapper) {
    // Runs a SELECT COUNT over rows whose id equals the model's id; hasData reports whether that
    // query returned data.
    return SQLite.selectCountOf()
    .from(ForceUpdateConfig.class).where(getPrimaryConditionClause(tableSource)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ForceUpdateConfig tableSource) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is matched, so two models with the same id address the same row even if their other
    // fields differ.
    clause.and(id.eq(tableSource.id));
    return clause;
  }
}
