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
 * Maps Address to the `Address` SQLite table for DBFlow: it names the columns, binds a model's
 * fields into insert statements and ContentValues, loads fields back from a cursor and builds the
 * id-based WHERE clause. id is an autoincrement primary key, so the plain insert leaves it out and
 * the database assigns it, while the compiled statement includes it. Each bind position must
 * follow the column order of the matching query string.
 */
public final class Address_Table extends ModelAdapter<Address> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<>(Address.class, "id");

  public static final Property<String> country = new Property<>(Address.class, "country");

  public static final Property<String> address_line_1 = new Property<>(Address.class, "address_line_1");

  public static final Property<String> address_line_2 = new Property<>(Address.class, "address_line_2");

  public static final Property<String> city = new Property<>(Address.class, "city");

  public static final Property<String> province = new Property<>(Address.class, "province");

  public static final Property<String> postal_code = new Property<>(Address.class, "postal_code");

  /**
   * Lists id first, matching the column order of the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,country,address_line_1,address_line_2,city,province,postal_code};

  public Address_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Address> getModelClass() {
    return Address.class;
  }

  @Override
  public final String getTableName() {
    return "`Address`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes the name before matching, so both city and `city` resolve to the city property; any
    // other name throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`country`": {
        return country;
      }
      case "`address_line_1`": {
        return address_line_1;
      }
      case "`address_line_2`": {
        return address_line_2;
      }
      case "`city`": {
        return city;
      }
      case "`province`": {
        return province;
      }
      case "`postal_code`": {
        return postal_code;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
      }
  }

  @Override
  public final void updateAutoIncrement(Address model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Address model) {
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

  @Override
  public final Address newInstance() {
    return new Address();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Address model) {
    values.put("`country`", model.country != null ? model.country : null);
    values.put("`address_line_1`", model.address_line_1 != null ? model.address_line_1 : null);
    values.put("`address_line_2`", model.address_line_2 != null ? model.address_line_2 : null);
    values.put("`city`", model.city != null ? model.city : null);
    values.put("`province`", model.province != null ? model.province : null);
    values.put("`postal_code`", model.postal_code != null ? model.postal_code : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Address model) {
    // Adds id ahead of the other columns for writes that must carry the existing key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * start is the number of positions already used; the six text columns go to start+1 through
   * start+6, and a null field binds SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Address model,
      int start) {
    if (model.country != null) {
      statement.bindString(start + 1, model.country);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.address_line_1 != null) {
      statement.bindString(start + 2, model.address_line_1);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.address_line_2 != null) {
      statement.bindString(start + 3, model.address_line_2);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.city != null) {
      statement.bindString(start + 4, model.city);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.province != null) {
      statement.bindString(start + 5, model.province);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.postal_code != null) {
      statement.bindString(start + 6, model.postal_code);
    } else {
      statement.bindNull(start + 6);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Address model) {
    // Binds id at position 1 and passes start 1, so the text columns fill positions 2 to 7,
    // matching the compiled query's column order.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Six placeholders, matching bindToInsertStatement called with start 0.
    return "INSERT INTO `Address`(`country`,`address_line_1`,`address_line_2`,`city`,`province`,`postal_code`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders, with id first, matching bindToStatement.
    return "INSERT INTO `Address`(`id`,`country`,`address_line_1`,`address_line_2`,`city`,`province`,`postal_code`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps generated ids increasing, so a stored row never has id 0.
    return "CREATE TABLE IF NOT EXISTS `Address`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`country` TEXT,`address_line_1` TEXT,`address_line_2` TEXT,`city` TEXT,`province` TEXT,`postal_code` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Address model) {
    // Looks each column up by name, so a cursor holding only some columns still loads; an absent
    // or NULL column gives 0 for id and null for text.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_country = cursor.getColumnIndex("country");
    if(index_country != -1 && !cursor.isNull(index_country)) {
      model.country = cursor.getString(index_country);
    } else {
      model.country = null;
    }
    int index_address_line_1 = cursor.getColumnIndex("address_line_1");
    if(index_address_line_1 != -1 && !cursor.isNull(index_address_line_1)) {
      model.address_line_1 = cursor.getString(index_address_line_1);
    } else {
      model.address_line_1 = null;
    }
    int index_address_line_2 = cursor.getColumnIndex("address_line_2");
    if(index_address_line_2 != -1 && !cursor.isNull(index_address_line_2)) {
      model.address_line_2 = cursor.getString(index_address_line_2);
    } else {
      model.address_line_2 = null;
    }
    int index_city = cursor.getColumnIndex("city");
    if(index_city != -1 && !cursor.isNull(index_city)) {
      model.city = cursor.getString(index_city);
    } else {
      model.city = null;
    }
    int index_province = cursor.getColumnIndex("province");
    if(index_province != -1 && !cursor.isNull(index_province)) {
      model.province = cursor.getString(index_province);
    } else {
      model.province = null;
    }
    int index_postal_code = cursor.getColumnIndex("postal_code");
    if(index_postal_code != -1 && !cursor.isNull(index_postal_code)) {
      model.postal_code = cursor.getString(index_postal_code);
    } else {
      model.postal_code = null;
    }
  }

  @Override
  public final boolean exists(Address model, DatabaseWrapper wrapper) {
    // An id of 0 or less means not stored, so no query runs; otherwise it counts rows whose id
    // matches.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Address.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Address model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
