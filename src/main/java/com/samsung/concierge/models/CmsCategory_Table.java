/*
 * Maps CmsCategory objects to and from the `CmsCategory` SQLite table for DBFlow. It declares
 * typed column properties, binds model fields into ContentValues or a prepared insert statement in
 * one fixed column order, and reads rows back from a Cursor. Rows are identified by the `id`
 * primary key alone. Save, insert, update and delete first act on the category row and then repeat
 * the same operation on each tip returned by getTips(). The Java field `order` is stored in the
 * `weight` column, and `featured` is stored as the integer 1 or 0.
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

public final class CmsCategory_Table extends ModelAdapter<CmsCategory> {

  /**
   * Each Property is a typed column reference used to build queries, for example id.eq(model.id)
   * in getPrimaryConditionClause.
   */
  public static final Property<Integer> id = new Property<Integer>(CmsCategory.class, "id");

  public static final Property<String> country = new Property<String>(CmsCategory.class, "country");

  public static final Property<String> name = new Property<String>(CmsCategory.class, "name");

  public static final Property<String> header = new Property<String>(CmsCategory.class, "header");

  public static final Property<String> image = new Property<String>(CmsCategory.class, "image");

  public static final Property<String> image_hover = new Property<String>(CmsCategory.class, "image_hover");

  public static final Property<Integer> weight = new Property<Integer>(CmsCategory.class, "weight");

  public static final Property<Boolean> featured = new Property<Boolean>(CmsCategory.class, "featured");

  /**
   * The order here matches the column order in getCompiledStatementQuery and getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, country, name, header, image, image_hover, weight, featured};

  /**
   * The holder argument is not used; only the database definition is passed to the superclass.
   */
  public CmsCategory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CmsCategory> getModelClass() {
    return CmsCategory.class;
  }

  @Override
  public final String getTableName() {
    return "`CmsCategory`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are backtick-quoted before matching, so both "name" and "`name`" resolve to the name
    // property, while any unknown column throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;}
      case "`country`":{
        return country;}
      case "`name`":{
        return name;}
      case "`header`":{
        return header;}
      case "`image`":{
        return image;}
      case "`image_hover`":{
        return image_hover;}
      case "`weight`":{
        return weight;}
      case "`featured`":{
        return featured;}
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final CmsCategory newInstance() {
    return new CmsCategory();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CmsCategory model) {
    // Keys are backtick-quoted column names, and model.order is written under the weight column.
    values.put("`id`", model.id);
    // The ternary yields the field's value in both branches, so a null field is stored as SQL
    // NULL.
    values.put("`country`", model.country != null ? model.country : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`header`", model.header != null ? model.header : null);
    values.put("`image`", model.image != null ? model.image : null);
    values.put("`image_hover`", model.image_hover != null ? model.image_hover : null);
    values.put("`weight`", model.order);
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    values.put("`featured`", model.featured ? 1:  0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CmsCategory model, int start) {
    // Each position is offset by start so the eight values can follow earlier bound arguments;
    // with start 0, id goes to placeholder 1 and featured to placeholder 8. The positions must
    // keep the column order of the INSERT in getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    if (model.country != null) {
      statement.bindString(2 + start, model.country);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.name != null) {
      statement.bindString(3 + start, model.name);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.header != null) {
      statement.bindString(4 + start, model.header);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.image != null) {
      statement.bindString(5 + start, model.image);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.image_hover != null) {
      statement.bindString(6 + start, model.image_hover);
    } else {
      statement.bindNull(6 + start);
    }
    statement.bindLong(7 + start, model.order);
    statement.bindLong(8 + start, model.featured ? 1:  0);
  }

  /**
   * Binds the same eight values starting at placeholder 1.
   */
  public final void bindToStatement(DatabaseStatement statement, CmsCategory model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The eight placeholders are filled by bindToInsertStatement in this column order.
    return "INSERT INTO `CmsCategory`(`id`,`country`,`name`,`header`,`image`,`image_hover`,`weight`,`featured`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // weight holds the model's order field, and featured holds 0 or 1.
    return "CREATE TABLE IF NOT EXISTS `CmsCategory`(`id` INTEGER,`country` TEXT,`name` TEXT,`header` TEXT,`image` TEXT,`image_hover` TEXT,`weight` INTEGER,`featured` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CmsCategory model) {
    // Columns are looked up by name, so a cursor that selects only some columns still loads. A
    // missing or NULL column resets the field to 0, null or false rather than keeping the model's
    // earlier value.
    int columnIndex_id = cursor.getColumnIndex("id");
    if(columnIndex_id != -1 && !cursor.isNull(columnIndex_id)) {
      model.id = cursor.getInt(columnIndex_id);
    } else {
      model.id = 0;
    }

    int columnIndex_country = cursor.getColumnIndex("country");
    if(columnIndex_country != -1 && !cursor.isNull(columnIndex_country)) {
      model.country = cursor.getString(columnIndex_country);
    } else {
      model.country = null;
    }

    int columnIndex_name = cursor.getColumnIndex("name");
    if(columnIndex_name != -1 && !cursor.isNull(columnIndex_name)) {
      model.name = cursor.getString(columnIndex_name);
    } else {
      model.name = null;
    }

    int columnIndex_header = cursor.getColumnIndex("header");
    if(columnIndex_header != -1 && !cursor.isNull(columnIndex_header)) {
      model.header = cursor.getString(columnIndex_header);
    } else {
      model.header = null;
    }

    int columnIndex_image = cursor.getColumnIndex("image");
    if(columnIndex_image != -1 && !cursor.isNull(columnIndex_image)) {
      model.image = cursor.getString(columnIndex_image);
    } else {
      model.image = null;
    }

    int columnIndex_image_hover = cursor.getColumnIndex("image_hover");
    if(columnIndex_image_hover != -1 && !cursor.isNull(columnIndex_image_hover)) {
      model.image_hover = cursor.getString(columnIndex_image_hover);
    } else {
      model.image_hover = null;
    }

    int columnIndex_weight = cursor.getColumnIndex("weight");
    if(columnIndex_weight != -1 && !cursor.isNull(columnIndex_weight)) {
      model.order = cursor.getInt(columnIndex_weight);
    } else {
      model.order = 0;
    }

    int columnIndex_featured = cursor.getColumnIndex("featured");
    if(columnIndex_featured != -1 && !cursor.isNull(columnIndex_featured)) {
      // Only the stored value 1 reads as true; any other integer reads as false.
      model.featured = cursor.getInt(columnIndex_featured) == 1;
    } else {
      model.featured = false;
    }

    // This call runs after every field, id included, has been loaded, and its return value is not
    // used.
    model.getTips();
  }

  @Override
  public final boolean exists(CmsCategory model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's id and is true when at least one is found.
    return SQLite.selectCountOf().from(CmsCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CmsCategory model) {
    // The clause matches on id alone, so two models with the same id refer to the same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean delete(CmsCategory model) {
    // The category row is deleted first, then each tip is deleted on its own. The returned flag
    // reflects only the category delete.
    boolean successful = super.delete(model);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.delete();
      }
    }
    // This runs whether or not getTips() returned null.
    model.setTips(null);
    return successful;
  }

  @Override
  public final boolean delete(CmsCategory model, DatabaseWrapper wrapper) {
    // Works like delete(model), but the category and every tip are deleted through the given
    // wrapper.
    boolean successful = super.delete(model, wrapper);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.delete(wrapper);
      }
    }
    model.setTips(null);
    return successful;
  }

  @Override
  public final boolean save(CmsCategory model) {
    // Tips are saved after the category; the result covers only the category save, and a null tip
    // list leaves tips untouched.
    boolean successful = super.save(model);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.save();
      }
    }
    return successful;
  }

  @Override
  public final long insert(CmsCategory model) {
    // The returned value comes from the category insert alone; tip insert results are ignored.
    long result = super.insert(model);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.insert();
      }
    }
    return result;
  }

  @Override
  public final boolean update(CmsCategory model) {
    // Tip updates run even when the category update returned false.
    boolean successful = super.update(model);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.update();
      }
    }
    return successful;
  }

  @Override
  public final boolean save(CmsCategory model, DatabaseWrapper wrapper) {
    // Works like save(model), but the category and every tip are saved through the given wrapper.
    boolean successful = super.save(model, wrapper);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.save(wrapper);
      }
    }
    return successful;
  }

  @Override
  public final long insert(CmsCategory model, DatabaseWrapper wrapper) {
    // Works like insert(model), with every insert going through the given wrapper.
    long result = super.insert(model, wrapper);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.insert(wrapper);
      }
    }
    return result;
  }

  @Override
  public final boolean update(CmsCategory model, DatabaseWrapper wrapper) {
    // Works like update(model), with every update going through the given wrapper.
    boolean successful = super.update(model, wrapper);
    if(model.getTips() != null) {
      for(com.raizlabs.android.dbflow.structure.BaseModel tip
          : model.getTips()) {
        tip.update(wrapper);
      }
    }
    return successful;
  }
}
