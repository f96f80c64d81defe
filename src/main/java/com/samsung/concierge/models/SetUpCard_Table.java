/*
 * Maps SetUpCard objects to and from rows of the SetUpCard SQLite table through the DBFlow
 * ModelAdapter contract. Static Property fields name each of the 28 columns for typed queries, and
 * ALL_COLUMN_PROPERTIES, the INSERT text, the CREATE TABLE text and the bind indexes all list
 * those columns in one shared order. Writes go either into ContentValues or into a prepared
 * statement whose placeholders follow that order, and reads copy cursor columns back onto a model
 * by name. The Boolean converter taken from the DatabaseHolder in the constructor is used only for
 * action_external_link. Rows are identified by id alone, in both the exists check and the primary
 * condition clause.
 */
package com.samsung.concierge.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Adapter for a single model class; its instance state is only the Boolean converter, and all
 * column knowledge is held in static fields and fixed SQL strings.
 */
public final class SetUpCard_Table extends ModelAdapter<SetUpCard> {
  /**
   * Column handle for the primary key; getPrimaryConditionClause compares it with model.id to find
   * a model's row.
   */
  public static final Property<Integer> id = new Property<Integer>(SetUpCard.class, "id");

  public static final Property<String> image = new Property<String>(SetUpCard.class, "image");

  public static final Property<String> action_text = new Property<String>(SetUpCard.class, "action_text");

  public static final Property<String> action_url = new Property<String>(SetUpCard.class, "action_url");

  /**
   * This column is the only one whose stored value differs in type from the model value: the model
   * holds a Boolean and the table holds an INTEGER. The converter is fetched lazily through the
   * getter below because it is an instance field set in the constructor, which a static
   * initializer cannot reach.
   */
  public static final TypeConvertedProperty<Integer, Boolean> action_external_link = new TypeConvertedProperty<Integer, Boolean>(SetUpCard.class, "action_external_link", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Looks up the adapter that FlowManager registered for the model class and casts it to
          // this type, so the getter relies on SetUpCard_Table being that registered adapter.
          SetUpCard_Table adapter = (SetUpCard_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterBooleanConverter;
        }
      });

  public static final Property<String> available_at = new Property<String>(SetUpCard.class, "available_at");

  public static final Property<String> expired_at = new Property<String>(SetUpCard.class, "expired_at");

  /**
   * The column is named order_id, but the binding and loading methods below read and write the
   * model field named order.
   */
  public static final Property<Integer> order_id = new Property<Integer>(SetUpCard.class, "order_id");

  public static final Property<String> slug = new Property<String>(SetUpCard.class, "slug");

  public static final Property<String> action_type = new Property<String>(SetUpCard.class, "action_type");

  public static final Property<String> title = new Property<String>(SetUpCard.class, "title");

  public static final Property<String> header = new Property<String>(SetUpCard.class, "header");

  public static final Property<String> message = new Property<String>(SetUpCard.class, "message");

  public static final Property<String> detail_image = new Property<String>(SetUpCard.class, "detail_image");

  public static final Property<String> action_package = new Property<String>(SetUpCard.class, "action_package");

  public static final Property<String> viewStatus = new Property<String>(SetUpCard.class, "viewStatus");

  public static final Property<String> action_text_for_package = new Property<String>(SetUpCard.class, "action_text_for_package");

  public static final Property<String> detail_slug = new Property<String>(SetUpCard.class, "detail_slug");

  /**
   * Stored as INTEGER 1 or 0 by direct mapping rather than through the type converter, unlike
   * action_external_link.
   */
  public static final Property<Boolean> detailed = new Property<Boolean>(SetUpCard.class, "detailed");

  public static final Property<String> category = new Property<String>(SetUpCard.class, "category");

  public static final Property<Integer> category_id = new Property<Integer>(SetUpCard.class, "category_id");

  public static final Property<String> action_text_2 = new Property<String>(SetUpCard.class, "action_text_2");

  public static final Property<String> action_url_2 = new Property<String>(SetUpCard.class, "action_url_2");

  public static final Property<String> action_text_for_package_2 = new Property<String>(SetUpCard.class, "action_text_for_package_2");

  public static final Property<String> action_package_2 = new Property<String>(SetUpCard.class, "action_package_2");

  public static final Property<String> country = new Property<String>(SetUpCard.class, "country");

  public static final Property<String> short_description = new Property<String>(SetUpCard.class, "short_description");

  public static final Property<Boolean> is_viewed = new Property<Boolean>(SetUpCard.class, "is_viewed");

  /**
   * The order here matches the column lists in getCompiledStatementQuery and getCreationQuery and
   * the bind positions in bindToInsertStatement. Adding or moving a column means changing all of
   * these together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, image, action_text, action_url, action_external_link, available_at, expired_at, order_id, slug, action_type, title, header, message, detail_image, action_package, viewStatus, action_text_for_package, detail_slug, detailed, category, category_id, action_text_2, action_url_2, action_text_for_package_2, action_package_2, country, short_description, is_viewed};

  /**
   * Set once in the constructor and then read by the insert binders, by loadFromCursor, and by the
   * static getter for action_external_link.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  public SetUpCard_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Fetches the converter the holder has registered for Boolean and casts it to
    // BooleanConverter. Each of the methods that handle action_external_link depends on this
    // lookup succeeding.
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<SetUpCard> getModelClass() {
    return SetUpCard.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name as an SQL identifier, so it can be put straight into query text.
    return "`SetUpCard`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name and leaves a name that is already quoted as it
    // is. Both "title" and "`title`" therefore reach the same case below.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`":
        return id;

      case "`image`":
        return image;

      case "`action_text`":
        return action_text;

      case "`action_url`":
        return action_url;

      case "`action_external_link`":
        return action_external_link;

      case "`available_at`":
        return available_at;

      case "`expired_at`":
        return expired_at;

      case "`order_id`":
        return order_id;

      case "`slug`":
        return slug;

      case "`action_type`":
        return action_type;

      case "`title`":
        return title;

      case "`header`":
        return header;

      case "`message`":
        return message;

      case "`detail_image`":
        return detail_image;

      case "`action_package`":
        return action_package;

      case "`viewStatus`":
        return viewStatus;

      case "`action_text_for_package`":
        return action_text_for_package;

      case "`detail_slug`":
        return detail_slug;

      case "`detailed`":
        return detailed;

      case "`category`":
        return category;

      case "`category_id`":
        return category_id;

      case "`action_text_2`":
        return action_text_2;

      case "`action_url_2`":
        return action_url_2;

      case "`action_text_for_package_2`":
        return action_text_for_package_2;

      case "`action_package_2`":
        return action_package_2;

      case "`country`":
        return country;

      case "`short_description`":
        return short_description;

      case "`is_viewed`":
        return is_viewed;

      // Any name that does not match one of the 28 columns throws instead of returning null. The
      // match is case-sensitive, so "Title" fails.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Returns the shared static array itself, so any caller that writes into it changes it for every
   * user of this adapter.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final SetUpCard newInstance() {
    return new SetUpCard();
  }

  /**
   * Fills ContentValues keyed by quoted column names, one entry per column. Null object fields
   * become SQL NULL, and primitive fields are always written.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SetUpCard model) {
    // model.id is written without a null check, because loadFromCursor treats it as a primitive
    // int.
    values.put("`id`", model.id);
    values.put("`image`", model.image != null ? model.image : null);
    values.put("`action_text`", model.action_text != null ? model.action_text : null);
    values.put("`action_url`", model.action_url != null ? model.action_url : null);
    // A null action_external_link stays null and is stored as SQL NULL. Only a non-null Boolean is
    // passed through the converter to get its INTEGER form.
    Integer dBValue;
    if (model.action_external_link != null) {
      dBValue = global_typeConverterBooleanConverter.getDBValue(model.action_external_link);
    } else {
      dBValue = null;
    }
    values.put("`action_external_link`", dBValue != null ? dBValue : null);
    values.put("`available_at`", model.available_at != null ? model.available_at : null);
    values.put("`expired_at`", model.expired_at != null ? model.expired_at : null);
    // The field and the column names differ here; the model field order is stored under order_id.
    values.put("`order_id`", model.order);
    values.put("`slug`", model.slug != null ? model.slug : null);
    values.put("`action_type`", model.action_type != null ? model.action_type : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`header`", model.header != null ? model.header : null);
    values.put("`message`", model.message != null ? model.message : null);
    values.put("`detail_image`", model.detail_image != null ? model.detail_image : null);
    values.put("`action_package`", model.action_package != null ? model.action_package : null);
    values.put("`viewStatus`", model.viewStatus != null ? model.viewStatus : null);
    values.put("`action_text_for_package`", model.action_text_for_package != null ? model.action_text_for_package : null);
    values.put("`detail_slug`", model.detail_slug != null ? model.detail_slug : null);
    // The primitive booleans are written as 1 or 0; loadFromCursor reads them back as true only
    // when the stored value is exactly 1.
    values.put("`detailed`", model.detailed ? 1 : 0);
    values.put("`category`", model.category != null ? model.category : null);
    values.put("`category_id`", model.category_id);
    values.put("`action_text_2`", model.action_text_2 != null ? model.action_text_2 : null);
    values.put("`action_url_2`", model.action_url_2 != null ? model.action_url_2 : null);
    values.put("`action_text_for_package_2`", model.action_text_for_package_2 != null ? model.action_text_for_package_2 : null);
    values.put("`action_package_2`", model.action_package_2 != null ? model.action_package_2 : null);
    values.put("`country`", model.country != null ? model.country : null);
    values.put("`short_description`", model.short_description != null ? model.short_description : null);
    values.put("`is_viewed`", model.is_viewed ? 1 : 0);
  }

  /**
   * Binds the 28 columns to positions start+1 through start+28. This follows the 1-based
   * placeholder order of getCompiledStatementQuery; for example, with start 0, title goes to
   * placeholder 11, the eleventh column in that INSERT. The start offset lets a caller put these
   * values after placeholders it has already bound.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SetUpCard model, int start) {
    // id is bound first, at start+1, because it is the first column in the INSERT list.
    statement.bindLong(start + 1, model.id);
    if (model.image != null) {
      statement.bindString(start + 2, model.image);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.action_text != null) {
      statement.bindString(start + 3, model.action_text);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.action_url != null) {
      statement.bindString(start + 4, model.action_url);
    } else {
      statement.bindNull(start + 4);
    }
    // Uses the same null-preserving conversion as bindToInsertValues. A null Boolean binds NULL at
    // start+5 rather than 0.
    Integer dBValue;
    if (model.action_external_link != null) {
      dBValue = global_typeConverterBooleanConverter.getDBValue(model.action_external_link);
    } else {
      dBValue = null;
    }
    if (dBValue != null) {
      statement.bindLong(start + 5, dBValue);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.available_at != null) {
      statement.bindString(start + 6, model.available_at);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.expired_at != null) {
      statement.bindString(start + 7, model.expired_at);
    } else {
      statement.bindNull(start + 7);
    }
    // Binds the order field into the order_id slot, eighth in the column list.
    statement.bindLong(start + 8, model.order);
    if (model.slug != null) {
      statement.bindString(start + 9, model.slug);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.action_type != null) {
      statement.bindString(start + 10, model.action_type);
    } else {
      statement.bindNull(start + 10);
    }
    if (model.title != null) {
      statement.bindString(start + 11, model.title);
    } else {
      statement.bindNull(start + 11);
    }
    if (model.header != null) {
      statement.bindString(start + 12, model.header);
    } else {
      statement.bindNull(start + 12);
    }
    if (model.message != null) {
      statement.bindString(start + 13, model.message);
    } else {
      statement.bindNull(start + 13);
    }
    if (model.detail_image != null) {
      statement.bindString(start + 14, model.detail_image);
    } else {
      statement.bindNull(start + 14);
    }
    if (model.action_package != null) {
      statement.bindString(start + 15, model.action_package);
    } else {
      statement.bindNull(start + 15);
    }
    if (model.viewStatus != null) {
      statement.bindString(start + 16, model.viewStatus);
    } else {
      statement.bindNull(start + 16);
    }
    if (model.action_text_for_package != null) {
      statement.bindString(start + 17, model.action_text_for_package);
    } else {
      statement.bindNull(start + 17);
    }
    if (model.detail_slug != null) {
      statement.bindString(start + 18, model.detail_slug);
    } else {
      statement.bindNull(start + 18);
    }
    // Booleans are bound as longs 1L or 0L, since SQLite statements take no boolean type.
    statement.bindLong(start + 19, model.detailed ? 1L : 0L);
    if (model.category != null) {
      statement.bindString(start + 20, model.category);
    } else {
      statement.bindNull(start + 20);
    }
    statement.bindLong(start + 21, model.category_id);
    if (model.action_text_2 != null) {
      statement.bindString(start + 22, model.action_text_2);
    } else {
      statement.bindNull(start + 22);
    }
    if (model.action_url_2 != null) {
      statement.bindString(start + 23, model.action_url_2);
    } else {
      statement.bindNull(start + 23);
    }
    if (model.action_text_for_package_2 != null) {
      statement.bindString(start + 24, model.action_text_for_package_2);
    } else {
      statement.bindNull(start + 24);
    }
    if (model.action_package_2 != null) {
      statement.bindString(start + 25, model.action_package_2);
    } else {
      statement.bindNull(start + 25);
    }
    if (model.country != null) {
      statement.bindString(start + 26, model.country);
    } else {
      statement.bindNull(start + 26);
    }
    if (model.short_description != null) {
      statement.bindString(start + 27, model.short_description);
    } else {
      statement.bindNull(start + 27);
    }
    // Last position, start+28, which matches the twenty-eighth and final placeholder.
    statement.bindLong(start + 28, model.is_viewed ? 1L : 0L);
  }

  /**
   * Binds with offset 0, so the values fill placeholders 1 through 28 of the compiled INSERT
   * directly.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, SetUpCard model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * The INSERT lists 28 columns and 28 placeholders, in the same order as the bind positions. A
   * mismatch in count or order would put values into the wrong columns.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SetUpCard`(`id`,`image`,`action_text`,`action_url`,`action_external_link`,`available_at`,`expired_at`,`order_id`,`slug`,`action_type`,`title`,`header`,`message`,`detail_image`,`action_package`,`viewStatus`,`action_text_for_package`,`detail_slug`,`detailed`,`category`,`category_id`,`action_text_2`,`action_url_2`,`action_text_for_package_2`,`action_package_2`,`country`,`short_description`,`is_viewed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS means running this against a database that already has the table does nothing,
   * so the text never changes an existing table. id is the only primary-key column.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SetUpCard`(`id` INTEGER,`image` TEXT,`action_text` TEXT,`action_url` TEXT,`action_external_link` INTEGER,`available_at` TEXT,`expired_at` TEXT,`order_id` INTEGER,`slug` TEXT,`action_type` TEXT,`title` TEXT,`header` TEXT,`message` TEXT,`detail_image` TEXT,`action_package` TEXT,`viewStatus` TEXT,`action_text_for_package` TEXT,`detail_slug` TEXT,`detailed` INTEGER,`category` TEXT,`category_id` INTEGER,`action_text_2` TEXT,`action_url_2` TEXT,`action_text_for_package_2` TEXT,`action_package_2` TEXT,`country` TEXT,`short_description` TEXT,`is_viewed` INTEGER, PRIMARY KEY(`id`));";
  }

  /**
   * Reads each column by its bare name and fills the matching model field, so the cursor does not
   * need to hold every column or keep any particular order.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, SetUpCard model) {
    // getColumnIndex returns -1 when the cursor lacks the column. Together with the isNull check,
    // that sends both an absent and a NULL column to the default branch.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      // A missing or NULL id becomes 0, which is indistinguishable from a stored id of 0.
      model.id = 0;
    }
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = cursor.getString(index_image);
    } else {
      model.image = null;
    }
    int index_action_text = cursor.getColumnIndex("action_text");
    if (index_action_text != -1 && !cursor.isNull(index_action_text)) {
      model.action_text = cursor.getString(index_action_text);
    } else {
      model.action_text = null;
    }
    int index_action_url = cursor.getColumnIndex("action_url");
    if (index_action_url != -1 && !cursor.isNull(index_action_url)) {
      model.action_url = cursor.getString(index_action_url);
    } else {
      model.action_url = null;
    }
    // A present, non-null integer is converted to a Boolean by the converter, the reverse of the
    // conversion done when binding.
    int index_action_external_link = cursor.getColumnIndex("action_external_link");
    if (index_action_external_link != -1 && !cursor.isNull(index_action_external_link)) {
      model.action_external_link = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_action_external_link));
    } else {
      // The absent or NULL case also goes through the converter, passing null. The resulting field
      // value is whatever the converter returns for null.
      model.action_external_link = global_typeConverterBooleanConverter.getModelValue(null);
    }
    int index_available_at = cursor.getColumnIndex("available_at");
    if (index_available_at != -1 && !cursor.isNull(index_available_at)) {
      model.available_at = cursor.getString(index_available_at);
    } else {
      model.available_at = null;
    }
    int index_expired_at = cursor.getColumnIndex("expired_at");
    if (index_expired_at != -1 && !cursor.isNull(index_expired_at)) {
      model.expired_at = cursor.getString(index_expired_at);
    } else {
      model.expired_at = null;
    }
    // The order_id column is read back into the model field order, mirroring how the binders write
    // it.
    int index_order_id = cursor.getColumnIndex("order_id");
    if (index_order_id != -1 && !cursor.isNull(index_order_id)) {
      model.order = cursor.getInt(index_order_id);
    } else {
      model.order = 0;
    }
    int index_slug = cursor.getColumnIndex("slug");
    if (index_slug != -1 && !cursor.isNull(index_slug)) {
      model.slug = cursor.getString(index_slug);
    } else {
      model.slug = null;
    }
    int index_action_type = cursor.getColumnIndex("action_type");
    if (index_action_type != -1 && !cursor.isNull(index_action_type)) {
      model.action_type = cursor.getString(index_action_type);
    } else {
      model.action_type = null;
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_header = cursor.getColumnIndex("header");
    if (index_header != -1 && !cursor.isNull(index_header)) {
      model.header = cursor.getString(index_header);
    } else {
      model.header = null;
    }
    int index_message = cursor.getColumnIndex("message");
    if (index_message != -1 && !cursor.isNull(index_message)) {
      model.message = cursor.getString(index_message);
    } else {
      model.message = null;
    }
    int index_detail_image = cursor.getColumnIndex("detail_image");
    if (index_detail_image != -1 && !cursor.isNull(index_detail_image)) {
      model.detail_image = cursor.getString(index_detail_image);
    } else {
      model.detail_image = null;
    }
    int index_action_package = cursor.getColumnIndex("action_package");
    if (index_action_package != -1 && !cursor.isNull(index_action_package)) {
      model.action_package = cursor.getString(index_action_package);
    } else {
      model.action_package = null;
    }
    int index_viewStatus = cursor.getColumnIndex("viewStatus");
    if (index_viewStatus != -1 && !cursor.isNull(index_viewStatus)) {
      model.viewStatus = cursor.getString(index_viewStatus);
    } else {
      model.viewStatus = null;
    }
    int index_action_text_for_package = cursor.getColumnIndex("action_text_for_package");
    if (index_action_text_for_package != -1 && !cursor.isNull(index_action_text_for_package)) {
      model.action_text_for_package = cursor.getString(index_action_text_for_package);
    } else {
      model.action_text_for_package = null;
    }
    int index_detail_slug = cursor.getColumnIndex("detail_slug");
    if (index_detail_slug != -1 && !cursor.isNull(index_detail_slug)) {
      model.detail_slug = cursor.getString(index_detail_slug);
    } else {
      model.detail_slug = null;
    }
    int index_detailed = cursor.getColumnIndex("detailed");
    if (index_detailed != -1 && !cursor.isNull(index_detailed)) {
      // Only the stored value 1 gives true; 0, 2 or -1 all give false.
      model.detailed = cursor.getInt(index_detailed) == 1;
    } else {
      model.detailed = false;
    }
    int index_category = cursor.getColumnIndex("category");
    if (index_category != -1 && !cursor.isNull(index_category)) {
      model.category = cursor.getString(index_category);
    } else {
      model.category = null;
    }
    int index_category_id = cursor.getColumnIndex("category_id");
    if (index_category_id != -1 && !cursor.isNull(index_category_id)) {
      model.category_id = cursor.getInt(index_category_id);
    } else {
      model.category_id = 0;
    }
    int index_action_text_2 = cursor.getColumnIndex("action_text_2");
    if (index_action_text_2 != -1 && !cursor.isNull(index_action_text_2)) {
      model.action_text_2 = cursor.getString(index_action_text_2);
    } else {
      model.action_text_2 = null;
    }
    int index_action_url_2 = cursor.getColumnIndex("action_url_2");
    if (index_action_url_2 != -1 && !cursor.isNull(index_action_url_2)) {
      model.action_url_2 = cursor.getString(index_action_url_2);
    } else {
      model.action_url_2 = null;
    }
    int index_action_text_for_package_2 = cursor.getColumnIndex("action_text_for_package_2");
    if (index_action_text_for_package_2 != -1 && !cursor.isNull(index_action_text_for_package_2)) {
      model.action_text_for_package_2 = cursor.getString(index_action_text_for_package_2);
    } else {
      model.action_text_for_package_2 = null;
    }
    int index_action_package_2 = cursor.getColumnIndex("action_package_2");
    if (index_action_package_2 != -1 && !cursor.isNull(index_action_package_2)) {
      model.action_package_2 = cursor.getString(index_action_package_2);
    } else {
      model.action_package_2 = null;
    }
    int index_country = cursor.getColumnIndex("country");
    if (index_country != -1 && !cursor.isNull(index_country)) {
      model.country = cursor.getString(index_country);
    } else {
      model.country = null;
    }
    int index_short_description = cursor.getColumnIndex("short_description");
    if (index_short_description != -1 && !cursor.isNull(index_short_description)) {
      model.short_description = cursor.getString(index_short_description);
    } else {
      model.short_description = null;
    }
    // Read the same way as detailed: only 1 gives true, and a missing or NULL column gives false.
    int index_is_viewed = cursor.getColumnIndex("is_viewed");
    if (index_is_viewed != -1 && !cursor.isNull(index_is_viewed)) {
      model.is_viewed = cursor.getInt(index_is_viewed) == 1;
    } else {
      model.is_viewed = false;
    }
  }

  /**
   * Runs a count query on SetUpCard filtered by getPrimaryConditionClause, so existence is decided
   * by id alone. A stored row with the same id but different content still counts as existing.
   */
  @Override
  public final boolean exists(SetUpCard model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(SetUpCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the WHERE clause that identifies a model's row. For a model with id 7 it holds the
   * single condition `id` = 7.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(SetUpCard model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is added because it is the table's only primary-key column. A composite key would
    // need one more and() call per key column.
    clause.and(id.eq(model.id));
    return clause;
  }
}
