/*
 * Maps CmsTip objects to and from rows of the `CmsTip` SQLite table for the DBFlow ORM. Static
 * Property objects name the fifteen columns. getProperty resolves a column name to one of them,
 * and getAllColumnProperties returns them in table order. Writes go either through
 * bindToInsertValues into ContentValues or through bindToInsertStatement into the prepared INSERT
 * from getCompiledStatementQuery, whose placeholders follow that same order. Reads go through
 * loadFromCursor, and exists and getPrimaryConditionClause find a row by its id alone.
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

public final class CmsTip_Table extends ModelAdapter<CmsTip> {
  public static final Property<String> id = new Property<String>(CmsTip.class, "id");

  public static final Property<String> name = new Property<String>(CmsTip.class, "name");

  public static final Property<String> header = new Property<String>(CmsTip.class, "header");

  public static final Property<String> message = new Property<String>(CmsTip.class, "message");

  public static final Property<String> image = new Property<String>(CmsTip.class, "image");

  public static final Property<String> action_url = new Property<String>(CmsTip.class, "action_url");

  public static final Property<String> action_text = new Property<String>(CmsTip.class, "action_text");

  public static final Property<String> action_package = new Property<String>(CmsTip.class, "action_package");

  public static final Property<String> action_text_for_package = new Property<String>(CmsTip.class, "action_text_for_package");

  public static final Property<String> short_description = new Property<String>(CmsTip.class, "short_description");

  /**
   * The weight column is backed by the model's order field, not by a field named weight; the bind
   * and load methods all translate between the two names.
   */
  public static final Property<Integer> weight = new Property<Integer>(CmsTip.class, "weight");

  public static final Property<String> available_at = new Property<String>(CmsTip.class, "available_at");

  public static final Property<String> expired_at = new Property<String>(CmsTip.class, "expired_at");

  public static final Property<String> slug = new Property<String>(CmsTip.class, "slug");

  /**
   * category_id holds only the id of the linked CmsCategory, read from and written to
   * model.category.id rather than a field of its own.
   */
  public static final Property<Integer> category_id = new Property<Integer>(CmsTip.class, "category_id");

  /**
   * This order matches the column lists in the CREATE and INSERT statements, and the bind offsets
   * start+1 to start+15 rely on it; a new column has to be added in the same place in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,header,message,image,action_url,action_text,action_package,action_text_for_package,short_description,weight,available_at,expired_at,slug,category_id};

  public CmsTip_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CmsTip> getModelClass() {
    return CmsTip.class;
  }

  /**
   * The name comes back already wrapped in backticks, the same form used inside the SQL strings
   * below.
   */
  @Override
  public final String getTableName() {
    return "`CmsTip`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Every case label is backtick-quoted, so the lookup quotes the incoming name before matching;
    // a name not listed here, such as a column of another table, falls to the default and throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":{
        return id;
      }
      case "`name`":{
        return name;
      }
      case "`header`":{
        return header;
      }
      case "`message`":{
        return message;
      }
      case "`image`":{
        return image;
      }
      case "`action_url`":{
        return action_url;
      }
      case "`action_text`":{
        return action_text;
      }
      case "`action_package`":{
        return action_package;
      }
      case "`action_text_for_package`":{
        return action_text_for_package;
      }
      case "`short_description`":{
        return short_description;
      }
      case "`weight`":{
        return weight;
      }
      case "`available_at`":{
        return available_at;
      }
      case "`expired_at`":{
        return expired_at;
      }
      case "`slug`":{
        return slug;
      }
      case "`category_id`":{
        return category_id;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final CmsTip newInstance() {
    return new CmsTip();
  }

  /**
   * Keys are the backticked column names; a null field is put as a null entry, so the column is
   * written as SQL NULL rather than left out.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CmsTip model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`header`", model.header != null ? model.header : null);
    values.put("`message`", model.message != null ? model.message : null);
    values.put("`image`", model.image != null ? model.image : null);
    values.put("`action_url`", model.action_url != null ? model.action_url : null);
    values.put("`action_text`", model.action_text != null ? model.action_text : null);
    values.put("`action_package`", model.action_package != null ? model.action_package : null);
    values.put("`action_text_for_package`", model.action_text_for_package != null ? model.action_text_for_package : null);
    values.put("`short_description`", model.short_description != null ? model.short_description : null);
    // order is stored under weight with no null check; loadFromCursor reads a missing or NULL
    // weight back as 0.
    values.put("`weight`", model.order);
    values.put("`available_at`", model.available_at != null ? model.available_at : null);
    values.put("`expired_at`", model.expired_at != null ? model.expired_at : null);
    values.put("`slug`", model.slug != null ? model.slug : null);
    // Only the category's id is stored; with no category the column is explicitly set to NULL.
    if (model.category != null) {
      values.put("`category_id`", model.category.id);
    } else {
      values.putNull("category_id");
    }
  }

  /**
   * Binds the fifteen values at positions start+1 to start+15, in the order of
   * ALL_COLUMN_PROPERTIES and the INSERT statement; with start 0, id goes to placeholder 1 and
   * category_id to placeholder 15. A null string is bound as NULL rather than skipped, so each
   * placeholder is filled on every call.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CmsTip model, int start) {
    if (model.id != null) {
      statement.bindString(start + 1, model.id);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.name != null) {
      statement.bindString(start + 2, model.name);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.header != null) {
      statement.bindString(start + 3, model.header);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.message != null) {
      statement.bindString(start + 4, model.message);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.image != null) {
      statement.bindString(start + 5, model.image);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.action_url != null) {
      statement.bindString(start + 6, model.action_url);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.action_text != null) {
      statement.bindString(start + 7, model.action_text);
    } else {
      statement.bindNull(start + 7);
    }
    if (model.action_package != null) {
      statement.bindString(start + 8, model.action_package);
    } else {
      statement.bindNull(start + 8);
    }
    if (model.action_text_for_package != null) {
      statement.bindString(start + 9, model.action_text_for_package);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.short_description != null) {
      statement.bindString(start + 10, model.short_description);
    } else {
      statement.bindNull(start + 10);
    }
    // Position 11 is the weight column, filled from order as a long with no null branch.
    statement.bindLong(start + 11, model.order);
    if (model.available_at != null) {
      statement.bindString(start + 12, model.available_at);
    } else {
      statement.bindNull(start + 12);
    }
    if (model.expired_at != null) {
      statement.bindString(start + 13, model.expired_at);
    } else {
      statement.bindNull(start + 13);
    }
    if (model.slug != null) {
      statement.bindString(start + 14, model.slug);
    } else {
      statement.bindNull(start + 14);
    }
    // Position 15 takes the linked category's id, or NULL when the tip has no category.
    if (model.category != null) {
      statement.bindLong(start + 15, model.category.id);
    } else {
      statement.bindNull(start + 15);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CmsTip model) {
    // Offset 0 lines the bound values up with placeholders 1 to 15 of the single-row INSERT from
    // getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CmsTip`(`id`,`name`,`header`,`message`,`image`,`action_url`,`action_text`,`action_package`,`action_text_for_package`,`short_description`,`weight`,`available_at`,`expired_at`,`slug`,`category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key and category_id refers to the id column of the CmsCategory table,
    // whose name FlowManager looks up each time this string is built. IF NOT EXISTS lets the
    // statement run against a database that already has the table, and NO ACTION on update and
    // delete means no category change cascades into tips.
    return "CREATE TABLE IF NOT EXISTS `CmsTip`(`id` TEXT,`name` TEXT,`header` TEXT,`message` TEXT,`image` TEXT,`action_url` TEXT,`action_text` TEXT,`action_package` TEXT,`action_text_for_package` TEXT,`short_description` TEXT,`weight` INTEGER,`available_at` TEXT,`expired_at` TEXT,`slug` TEXT,`category_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`category_id`) REFERENCES " + FlowManager.getTableName(CmsCategory.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Each column is looked up by its bare name. A column missing from the cursor (index -1) or
   * holding NULL resets the field to null, or to 0 for order, so a model that is reused keeps
   * nothing from an earlier row.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, CmsTip model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getString(index_id);
    } else {
      model.id = null;
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_header = cursor.getColumnIndex("header");
    if(index_header != -1 && !cursor.isNull(index_header)) {
      model.header = cursor.getString(index_header);
    } else {
      model.header = null;
    }
    int index_message = cursor.getColumnIndex("message");
    if(index_message != -1 && !cursor.isNull(index_message)) {
      model.message = cursor.getString(index_message);
    } else {
      model.message = null;
    }
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      model.image = cursor.getString(index_image);
    } else {
      model.image = null;
    }
    int index_action_url = cursor.getColumnIndex("action_url");
    if(index_action_url != -1 && !cursor.isNull(index_action_url)) {
      model.action_url = cursor.getString(index_action_url);
    } else {
      model.action_url = null;
    }
    int index_action_text = cursor.getColumnIndex("action_text");
    if(index_action_text != -1 && !cursor.isNull(index_action_text)) {
      model.action_text = cursor.getString(index_action_text);
    } else {
      model.action_text = null;
    }
    int index_action_package = cursor.getColumnIndex("action_package");
    if(index_action_package != -1 && !cursor.isNull(index_action_package)) {
      model.action_package = cursor.getString(index_action_package);
    } else {
      model.action_package = null;
    }
    int index_action_text_for_package = cursor.getColumnIndex("action_text_for_package");
    if(index_action_text_for_package != -1 && !cursor.isNull(index_action_text_for_package)) {
      model.action_text_for_package = cursor.getString(index_action_text_for_package);
    } else {
      model.action_text_for_package = null;
    }
    int index_short_description = cursor.getColumnIndex("short_description");
    if(index_short_description != -1 && !cursor.isNull(index_short_description)) {
      model.short_description = cursor.getString(index_short_description);
    } else {
      model.short_description = null;
    }
    int index_weight = cursor.getColumnIndex("weight");
    if(index_weight != -1 && !cursor.isNull(index_weight)) {
      model.order = cursor.getInt(index_weight);
    } else {
      model.order = 0;
    }
    int index_available_at = cursor.getColumnIndex("available_at");
    if(index_available_at != -1 && !cursor.isNull(index_available_at)) {
      model.available_at = cursor.getString(index_available_at);
    } else {
      model.available_at = null;
    }
    int index_expired_at = cursor.getColumnIndex("expired_at");
    if(index_expired_at != -1 && !cursor.isNull(index_expired_at)) {
      model.expired_at = cursor.getString(index_expired_at);
    } else {
      model.expired_at = null;
    }
    int index_slug = cursor.getColumnIndex("slug");
    if(index_slug != -1 && !cursor.isNull(index_slug)) {
      model.slug = cursor.getString(index_slug);
    } else {
      model.slug = null;
    }
    int index_category_id = cursor.getColumnIndex("category_id");
    if(index_category_id != -1 && !cursor.isNull(index_category_id)) {
      // A fresh CmsCategory is made holding only the id from this row; its other fields are not
      // loaded here.
      model.category = new CmsCategory();
      model.category.id = cursor.getInt(index_category_id);
    } else {
      model.category = null;
    }
  }

  @Override
  public final boolean exists(CmsTip model, DatabaseWrapper wrapper) {
    // Runs a count query limited to this model's id through the given wrapper, so the answer
    // depends only on the id, not on the other columns.
    return SQLite.selectCountOf().from(CmsTip.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CmsTip model) {
    // The clause compares id alone, so any two models with the same id refer to the same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
