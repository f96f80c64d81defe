/*
 * Maps InboxMessage objects to and from the DBFlow table `InboxMessage`, keyed on the text column
 * id. For writes, it binds a model's thirteen fields either into ContentValues or into numbered
 * slots of the compiled INSERT. For reads, it fills a model from a Cursor row. The column order in
 * ALL_COLUMN_PROPERTIES, the INSERT text, the CREATE TABLE text and the slot numbers in
 * bindToInsertStatement all match, so a column added or moved must change in all four. Booleans
 * are stored as integers 1 and 0.
 */
package com.samsung.concierge.inbox.domain.model;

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
 * This is used internally by dbflow to perform Model operations for {@link InboxMessage}
 */
public final class InboxMessage_Table extends ModelAdapter<InboxMessage>
{
  /**
   * Each Property names one column and is used to build typed query conditions, as
   * getPrimaryConditionClause does with id.
   */
  public static final Property<String> id = new Property<>(InboxMessage.class, "id");

  public static final Property<String> title = new Property<>(InboxMessage.class, "title");

  public static final Property<String> body = new Property<>(InboxMessage.class, "body");

  public static final Property<Boolean> viewed = new Property<>(InboxMessage.class, "viewed");

  public static final Property<String> openUrl = new Property<>(InboxMessage.class, "openUrl");

  public static final Property<String> packageName = new Property<>(InboxMessage.class, "packageName");

  public static final Property<String> link = new Property<>(InboxMessage.class, "link");

  public static final Property<String> linkText = new Property<>(InboxMessage.class, "linkText");

  public static final Property<String> imageUrl = new Property<>(InboxMessage.class, "imageUrl");

  public static final Property<String> message = new Property<>(InboxMessage.class, "message");

  public static final Property<Boolean> detail = new Property<>(InboxMessage.class, "detail");

  public static final Property<Long> timeStamp = new Property<>(InboxMessage.class, "timeStamp");

  public static final Property<Boolean> deleted = new Property<>(InboxMessage.class, "deleted");

  /**
   * Lists the columns in the same order as the INSERT and CREATE TABLE statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, title, body, viewed, openUrl, packageName, link, linkText, imageUrl, message, detail, timeStamp, deleted};

  /**
   * The holder argument is not read; only the database definition goes to the superclass.
   */
  public InboxMessage_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition)
  {
    super(databaseDefinition);
  }

  @Override
  public final Class<InboxMessage> getModelClass()
  {
    return InboxMessage.class;
  }

  @Override
  public final String getTableName()
  {
    return "`InboxMessage`";
  }

  @Override
  public final Property getProperty(String columnName)
  {
    // Quoting lets a bare name and a backtick-quoted name both reach the same case: "title"
    // becomes "`title`" before the switch.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName)
    {
      case "`id`":
        return id;
      case "`title`":
        return title;
      case "`body`":
        return body;
      case "`viewed`":
        return viewed;
      case "`openUrl`":
        return openUrl;
      case "`packageName`":
        return packageName;
      case "`link`":
        return link;
      case "`linkText`":
        return linkText;
      case "`imageUrl`":
        return imageUrl;
      case "`message`":
        return message;
      case "`detail`":
        return detail;
      case "`timeStamp`":
        return timeStamp;
      case "`deleted`":
        return deleted;
      // A name matching none of the thirteen columns throws instead of returning null, so a
      // mistyped or foreign column fails at once.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties()
  {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final InboxMessage newInstance()
  {
    return new InboxMessage();
  }

  /**
   * Keys are backtick-quoted to match the table's quoted column names. A null string field is
   * stored as SQL NULL, and each boolean is put as 1 or 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, InboxMessage model)
  {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`body`", model.body != null ? model.body : null);
    // A boolean viewed of true is stored as 1 and false as 0; loadFromCursor reads it back as true
    // only when the value is exactly 1.
    values.put("`viewed`", model.viewed ? 1 : 0);
    values.put("`openUrl`", model.openUrl != null ? model.openUrl : null);
    values.put("`packageName`", model.packageName != null ? model.packageName : null);
    values.put("`link`", model.link != null ? model.link : null);
    values.put("`linkText`", model.linkText != null ? model.linkText : null);
    values.put("`imageUrl`", model.imageUrl != null ? model.imageUrl : null);
    values.put("`message`", model.message != null ? model.message : null);
    values.put("`detail`", model.detail ? 1 : 0);
    values.put("`timeStamp`", model.timeStamp);
    values.put("`deleted`", model.deleted ? 1 : 0);
  }

  /**
   * Slots are numbered from start + 1 so that these thirteen values can follow earlier bindings in
   * the same statement. With start 0, id goes to slot 1 and deleted to slot 13, matching the
   * thirteen placeholders in getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InboxMessage model, int start)
  {
    // Each string column binds NULL when its field is null, so the row keeps SQL NULL rather than
    // the text "null".
    if (model.id != null)
    {
      statement.bindString(start + 1, model.id);
    }
    else
    {
      statement.bindNull(start + 1);
    }
    if (model.title != null)
    {
      statement.bindString(start + 2, model.title);
    }
    else
    {
      statement.bindNull(start + 2);
    }
    if (model.body != null)
    {
      statement.bindString(start + 3, model.body);
    }
    else
    {
      statement.bindNull(start + 3);
    }
    // The primitive booleans and the long cannot be null, so they bind directly with no null
    // branch.
    statement.bindLong(start + 4, model.viewed ? 1 : 0);
    if (model.openUrl != null)
    {
      statement.bindString(start + 5, model.openUrl);
    }
    else
    {
      statement.bindNull(start + 5);
    }
    if (model.packageName != null)
    {
      statement.bindString(start + 6, model.packageName);
    }
    else
    {
      statement.bindNull(start + 6);
    }
    if (model.link != null)
    {
      statement.bindString(start + 7, model.link);
    }
    else
    {
      statement.bindNull(start + 7);
    }
    if (model.linkText != null)
    {
      statement.bindString(start + 8, model.linkText);
    }
    else
    {
      statement.bindNull(start + 8);
    }
    if (model.imageUrl != null)
    {
      statement.bindString(start + 9, model.imageUrl);
    }
    else
    {
      statement.bindNull(start + 9);
    }
    if (model.message != null)
    {
      statement.bindString(start + 10, model.message);
    }
    else
    {
      statement.bindNull(start + 10);
    }
    statement.bindLong(start + 11, model.detail ? 1 : 0);
    // The long timeStamp is stored as-is in an INTEGER column.
    statement.bindLong(start + 12, model.timeStamp);
    statement.bindLong(start + 13, model.deleted ? 1 : 0);
  }

  @Override
  public final String getCompiledStatementQuery()
  {
    // The column order here sets the placeholder numbers used in bindToInsertStatement.
    return "INSERT INTO `InboxMessage`(`id`,`title`,`body`,`viewed`,`openUrl`,`packageName`,`link`,`linkText`,`imageUrl`,`message`,`detail`,`timeStamp`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery()
  {
    // id is the primary key, so a second row with the same id conflicts with the first. IF NOT
    // EXISTS leaves an existing table and its data as they are.
    return "CREATE TABLE IF NOT EXISTS `InboxMessage`(`id` TEXT,`title` TEXT,`body` TEXT,`viewed` INTEGER,`openUrl` TEXT,`packageName` TEXT,`link` TEXT,`linkText` TEXT,`imageUrl` TEXT,`message` TEXT,`detail` INTEGER,`timeStamp` INTEGER,`deleted` INTEGER, PRIMARY KEY(`id`));";
  }

  /**
   * Each field is looked up by its unquoted column name. A column absent from the cursor (index
   * -1) or holding NULL resets the field to null, false or 0. A model reused across rows therefore
   * keeps nothing from the previous row.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, InboxMessage model)
  {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id))
    {
      model.id = cursor.getString(index_id);
    }
    else
    {
      model.id = null;
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title))
    {
      model.title = cursor.getString(index_title);
    }
    else
    {
      model.title = null;
    }
    int index_body = cursor.getColumnIndex("body");
    if (index_body != -1 && !cursor.isNull(index_body))
    {
      model.body = cursor.getString(index_body);
    }
    else
    {
      model.body = null;
    }
    int index_viewed = cursor.getColumnIndex("viewed");
    if (index_viewed != -1 && !cursor.isNull(index_viewed))
    {
      // Only a stored 1 reads as true; 0, NULL, an absent column or any other integer gives false.
      model.viewed = cursor.getInt(index_viewed) == 1;
    }
    else
    {
      model.viewed = false;
    }
    int index_openUrl = cursor.getColumnIndex("openUrl");
    if (index_openUrl != -1 && !cursor.isNull(index_openUrl))
    {
      model.openUrl = cursor.getString(index_openUrl);
    }
    else
    {
      model.openUrl = null;
    }
    int index_packageName = cursor.getColumnIndex("packageName");
    if (index_packageName != -1 && !cursor.isNull(index_packageName))
    {
      model.packageName = cursor.getString(index_packageName);
    }
    else
    {
      model.packageName = null;
    }
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1 && !cursor.isNull(index_link))
    {
      model.link = cursor.getString(index_link);
    }
    else
    {
      model.link = null;
    }
    int index_linkText = cursor.getColumnIndex("linkText");
    if (index_linkText != -1 && !cursor.isNull(index_linkText))
    {
      model.linkText = cursor.getString(index_linkText);
    }
    else
    {
      model.linkText = null;
    }
    int index_imageUrl = cursor.getColumnIndex("imageUrl");
    if (index_imageUrl != -1 && !cursor.isNull(index_imageUrl))
    {
      model.imageUrl = cursor.getString(index_imageUrl);
    }
    else
    {
      model.imageUrl = null;
    }
    int index_message = cursor.getColumnIndex("message");
    if (index_message != -1 && !cursor.isNull(index_message))
    {
      model.message = cursor.getString(index_message);
    }
    else
    {
      model.message = null;
    }
    int index_detail = cursor.getColumnIndex("detail");
    if (index_detail != -1 && !cursor.isNull(index_detail))
    {
      model.detail = cursor.getInt(index_detail) == 1;
    }
    else
    {
      model.detail = false;
    }
    int index_timeStamp = cursor.getColumnIndex("timeStamp");
    if (index_timeStamp != -1 && !cursor.isNull(index_timeStamp))
    {
      // An absent or NULL timeStamp becomes 0 rather than keeping the old value.
      model.timeStamp = cursor.getLong(index_timeStamp);
    }
    else
    {
      model.timeStamp = 0;
    }
    int index_deleted = cursor.getColumnIndex("deleted");
    if (index_deleted != -1 && !cursor.isNull(index_deleted))
    {
      model.deleted = cursor.getInt(index_deleted) == 1;
    }
    else
    {
      model.deleted = false;
    }
  }

  /**
   * Counts rows whose id equals the model's id; any match means the model is already stored.
   */
  @Override
  public final boolean exists(InboxMessage model, DatabaseWrapper wrapper)
  {
    return SQLite.selectCountOf().from(InboxMessage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The primary key is id alone, so every row operation that uses this clause matches on id only.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(InboxMessage model)
  {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
