/*
 * Maps SocialAccount objects to rows of the `SocialAccount` table for DBFlow. It exposes typed
 * column properties for queries, binds a model's fields into ContentValues or into the positional
 * parameters of a prepared INSERT, builds rows back from a Cursor, and checks existence by uid.
 * The linked User is stored only as its public_id in the user_public_id column, so saving or
 * loading an account never saves or loads the rest of the User.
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

public final class SocialAccount_Table extends ModelAdapter<SocialAccount> {
  /**
   * Primary Key
   */
  public static final Property<String> uid = new Property<String>(SocialAccount.class, "uid");

  public static final Property<String> provider = new Property<String>(SocialAccount.class, "provider");

  public static final Property<String> last_login = new Property<String>(SocialAccount.class, "last_login");

  public static final Property<String> date_joined = new Property<String>(SocialAccount.class, "date_joined");

  /**
   * No SocialAccount field has this name; the column holds the public_id of the account's user.
   */
  public static final Property<String> user_public_id = new Property<String>(SocialAccount.class, "user_public_id");

  /**
   * Listed in the same order as the INSERT columns and the bind positions 1 to 5.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uid,provider,last_login,date_joined,user_public_id};

  public SocialAccount_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SocialAccount> getModelClass() {
    return SocialAccount.class;
  }

  @Override
  public final String getTableName() {
    return "`SocialAccount`";
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both uid and `uid` reach the same case. Any other name throws instead of
    // returning null.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`uid`": {
        return uid;
      }
      case "`provider`": {
        return provider;
      }
      case "`last_login`": {
        return last_login;
      }
      case "`date_joined`": {
        return date_joined;
      }
      case "`user_public_id`": {
        return user_public_id;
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
  public final SocialAccount newInstance() {
    return new SocialAccount();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SocialAccount model) {
    // A null field is put as a null value, so the column becomes SQL NULL.
    values.put("`uid`", model.uid != null ? model.uid : null);
    values.put("`provider`", model.provider != null ? model.provider : null);
    values.put("`last_login`", model.last_login != null ? model.last_login : null);
    values.put("`date_joined`", model.date_joined != null ? model.date_joined : null);
    // Only the user's key is stored; a user whose public_id is null also gives a null column.
    if (model.user != null) {
      values.put("`user_public_id`", model.user.public_id);
    } else {
      values.putNull("user_public_id");
    }
  }

  /**
   * Positions are offset by start so this block can follow parameters already bound in the same
   * statement. With start 0, uid goes to 1 and the user key to 5; with start 5 they go to 6 and
   * 10. The order must match getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SocialAccount model,
      int start) {
    if (model.uid != null) {
      statement.bindString(1 + start, model.uid);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.provider != null) {
      statement.bindString(2 + start, model.provider);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.last_login != null) {
      statement.bindString(3 + start, model.last_login);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.date_joined != null) {
      statement.bindString(4 + start, model.date_joined);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.user != null) {
      statement.bindString(5 + start, model.user.public_id);
    } else {
      statement.bindNull(5 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SocialAccount model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SocialAccount`(`uid`,`provider`,`last_login`,`date_joined`,`user_public_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key names the User table as FlowManager reports it at run time. NO ACTION means
    // no change to a User is cascaded to its accounts.
    return "CREATE TABLE IF NOT EXISTS `SocialAccount`(`uid` TEXT,`provider` TEXT,`last_login` TEXT,`date_joined` TEXT,`user_public_id` TEXT, PRIMARY KEY(`uid`), FOREIGN KEY(`user_public_id`) REFERENCES "
        + FlowManager.getTableName(User.class)
            + "(`public_id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SocialAccount model) {
    // getColumnIndex gives -1 when the cursor lacks the column. The field is then set to null, as
    // for a SQL NULL, so a narrow projection clears the fields it did not select.
    int index_uid = cursor.getColumnIndex("uid");
    if (index_uid != -1 && !cursor.isNull(index_uid)) {
      model.uid = cursor.getString(index_uid);
    } else {
      model.uid = null;
    }
    int index_provider = cursor.getColumnIndex("provider");
    if (index_provider != -1 && !cursor.isNull(index_provider)) {
      model.provider = cursor.getString(index_provider);
    } else {
      model.provider = null;
    }
    int index_last_login = cursor.getColumnIndex("last_login");
    if (index_last_login != -1 && !cursor.isNull(index_last_login)) {
      model.last_login = cursor.getString(index_last_login);
    } else {
      model.last_login = null;
    }
    int index_date_joined = cursor.getColumnIndex("date_joined");
    if (index_date_joined != -1 && !cursor.isNull(index_date_joined)) {
      model.date_joined = cursor.getString(index_date_joined);
    } else {
      model.date_joined = null;
    }

    int index_user_public_id = cursor.getColumnIndex("user_public_id");
    if (index_user_public_id != -1 && !cursor.isNull(index_user_public_id)) {
      // Only a stub User carrying public_id is built here; its other fields stay at their defaults
      // until they are loaded elsewhere.
      model.user = new User();
      model.user.public_id = cursor.getString(index_user_public_id);
    } else {
      model.user = null;
    }
  }

  @Override
  public final boolean exists(SocialAccount model, DatabaseWrapper wrapper) {
    // Counts rows that match the uid clause from getPrimaryConditionClause, so uid alone decides
    // existence.
    return SQLite.selectCountOf()
    .from(SocialAccount.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SocialAccount model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(uid.eq(model.uid));
    return clause;
  }
}
