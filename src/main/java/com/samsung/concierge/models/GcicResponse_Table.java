/*
 * DbFlow adapter that maps GcicResponse to a table with an auto-increment integer id and a text
 * body. It binds model fields into statements and content values, reads them back from a cursor,
 * and uses id as both primary key and auto-increment column. Each save, insert, update and delete
 * first acts on the response row and then repeats the same call on each DeviceReturn from
 * getReturnList, which may query the database. returnList has no column of its own and is rebuilt
 * from the DeviceReturn table.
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
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class GcicResponse_Table extends ModelAdapter<GcicResponse> {

  public static final Property<Integer> id =
    new Property<Integer>(GcicResponse.class, "id");

  public static final Property<String> body =
    new Property<String>(GcicResponse.class, "body");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,body};

  @Override
  public final Class<GcicResponse> getModelClass() {
    return GcicResponse.class;
  }

  @Override
  public final String getTableName() {
    return "`GcicResponse`";
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // Quoting the name first lets both "id" and "`id`" match these cases.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`" :  return id;
      case "`body`" :  return body;
	default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(GcicResponse model, Number id) {
    // Writes the generated key back into the model so that later calls such as exists or the child
    // operations use the stored id.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(GcicResponse model) {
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

  public GcicResponse_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final GcicResponse newInstance() {
    return new GcicResponse();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GcicResponse model) {
    // Only body is bound here; id is left out so SQLite assigns the auto-increment value.
    values.put("`body`", (model.body != null ? model.body : null));
  }

  @Override
  public final void bindToContentValues(ContentValues values, GcicResponse model) {
    // Content values for updates carry id ahead of the insert values, since the row is already
    // keyed.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GcicResponse model, int start) {
    if (model.body != null) {
      // The index is start + 1: insert binding passes 0, so body fills the single placeholder,
      // while bindToStatement passes 1, so body lands on placeholder 2 after id.
      statement.bindString(start + 1, model.body);
    } else {
      statement.bindNull(start + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, GcicResponse model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `GcicResponse`(`body`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Matches bindToStatement, which binds id at 1 and body at 2.
    return "INSERT INTO `GcicResponse`(`id`,`body`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `GcicResponse`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`body` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GcicResponse model) {
    int index_id = cursor.getColumnIndex("id");
    // A missing or NULL id column leaves id 0, which exists treats as never stored.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_body = cursor.getColumnIndex("body");
    if (index_body != -1 && !cursor.isNull(index_body)) {
      model.body = cursor.getString(index_body);
    } else {
      model.body = null;
    }
    // Fills returnList from the DeviceReturn table unless it already holds entries, so every
    // cursor load can run a child query.
    model.getReturnList();
  }

  @Override
  public final boolean exists(GcicResponse model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without touching the database; otherwise it counts rows
    // matching the primary key.
    return model.id > 0 && SQLite.selectCountOf()
    .from(GcicResponse.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(GcicResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean delete(GcicResponse model) {
    // The response row is deleted first; getReturnList then looks up the children by the same id,
    // which is still set on the model.
    boolean result = super.delete(model);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.delete();
      }
    }
    // Clearing the list makes the next getReturnList query the table again instead of returning
    // deleted entries.
    model.returnList = null;
    return result;
  }

  @Override
  public final boolean delete(GcicResponse model, DatabaseWrapper wrapper) {
    boolean result = super.delete(model, wrapper);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.delete(wrapper);
      }
    }
    model.returnList = null;
    return result;
  }

  @Override
  public final boolean save(GcicResponse model) {
    // The returned flag reflects only the response row; results of the child saves are ignored.
    boolean result = super.save(model);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.save();
      }
    }
    return result;
  }

  @Override
  public final long insert(GcicResponse model) {
    // The row id returned is that of the response alone, and child inserts run after it.
    long rowId = super.insert(model);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.insert();
      }
    }
    return rowId;
  }

  @Override
  public final boolean update(GcicResponse model) {
    boolean result = super.update(model);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.update();
      }
    }
    return result;
  }

  @Override
  public final boolean save(GcicResponse model, DatabaseWrapper wrapper) {
    // The wrapper variants keep the same order, parent first and then children, and pass the
    // wrapper to each child so all work runs on that connection.
    boolean result = super.save(model, wrapper);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.save(wrapper);
      }
    }
    return result;
  }

  @Override
  public final long insert(GcicResponse model, DatabaseWrapper wrapper) {
    long rowId = super.insert(model, wrapper);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.insert(wrapper);
      }
    }
    return rowId;
  }

  @Override
  public final boolean update(GcicResponse model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    if(model.getReturnList() != null) {
      for(BaseModel object : model.getReturnList()) {
        object.update(wrapper);
      }
    }
    return result;
  }
}
