/*
 * Maps VoucherRelation objects to and from the `VoucherRelation` SQLite table through DBFlow's
 * ModelAdapter. The three Property constants name the columns and serve both query building and
 * getProperty lookups. The bind methods write a model into ContentValues or into the compiled
 * INSERT, in the same column order, and loadFromCursor reads a row back into a model. voucherId is
 * the only primary key, so exists and getPrimaryConditionClause match rows on it alone, and two
 * relations with the same voucherId address the same row.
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

public final class VoucherRelation_Table extends ModelAdapter<VoucherRelation> {

  /**
   * Primary-key column; it is the only column used when matching a model to its stored row.
   */
  public static final Property<Long> voucherId = new Property<Long>(VoucherRelation.class, "voucherId");

  public static final Property<String> userPublicId = new Property<String>(VoucherRelation.class, "userPublicId");

  public static final Property<String> voucherCode = new Property<String>(VoucherRelation.class, "voucherCode");

  /**
   * Order here matches the column order of the INSERT and CREATE queries; getAllColumnProperties
   * returns this same shared array.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{voucherId, userPublicId, voucherCode};

  public VoucherRelation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

  }

  @Override
  public final Class<VoucherRelation> getModelClass() {
    return VoucherRelation.class;
  }

  @Override
  public final String getTableName() {
    return "`VoucherRelation`";
  }

  @Override
  public final Property getProperty(String name) {
    // The name is backtick-quoted when needed, so both "voucherId" and "`voucherId`" reach the
    // same case; any other name, including a column of another table, throws
    // IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`voucherId`":
        return voucherId;
      case "`userPublicId`":
        return userPublicId;
      case "`voucherCode`":
        return voucherCode;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final VoucherRelation newInstance() {
    return new VoucherRelation();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, VoucherRelation voucherRelation) {
    // voucherId is a primitive number field (loadFromCursor assigns it 0), so it is stored without
    // a null check.
    contentValues.put("`voucherId`", voucherRelation.voucherId);
    // A null string is stored as SQL NULL in the column.
    contentValues.put("`userPublicId`", voucherRelation.userPublicId != null ? voucherRelation.userPublicId : null);
    contentValues.put("`voucherCode`", voucherRelation.voucherCode != null ? voucherRelation.voucherCode : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VoucherRelation voucherRelation, int start) {
    // Placeholder positions are 1-based and shifted by start: with start 0 the values fill
    // placeholders 1 to 3, and with start 2 they fill 3 to 5.
    statement.bindLong(start + 1, voucherRelation.voucherId);
    // Null strings are bound with bindNull instead of being passed to bindString.
    if (voucherRelation.userPublicId != null) {
      statement.bindString(start + 2, voucherRelation.userPublicId);
    } else {
      statement.bindNull( start + 2);
    }
    if (voucherRelation.voucherCode != null) {
      statement.bindString(start + 3, voucherRelation.voucherCode);
    } else {
      statement.bindNull( start + 3);
    }
  }

  /**
   * Binds from placeholder 1, the layout getCompiledStatementQuery expects.
   */
  public final void bindToStatement(DatabaseStatement statement, VoucherRelation voucherRelation) {
    bindToInsertStatement(statement, voucherRelation, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The three placeholders follow the bind order voucherId, userPublicId, voucherCode.
    return "INSERT INTO `VoucherRelation`(`voucherId`,`userPublicId`,`voucherCode`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running the creation query on an existing table harmless.
    return "CREATE TABLE IF NOT EXISTS `VoucherRelation`(`voucherId` INTEGER,`userPublicId` TEXT,`voucherCode` TEXT, PRIMARY KEY(`voucherId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, VoucherRelation model) {
    // getColumnIndex gives -1 when the cursor lacks the column; a missing column and a SQL NULL
    // are handled the same way, so such a row loads with voucherId 0.
    int index_voucherId = cursor.getColumnIndex("voucherId");
    if (index_voucherId != -1 && !cursor.isNull(index_voucherId)) {
      model.voucherId = cursor.getLong(index_voucherId);
    } else {
      model.voucherId = 0;
    }
    // As with voucherId, an absent or NULL column leaves the field null rather than keeping a
    // previous value.
    int index_userPublicId = cursor.getColumnIndex("userPublicId");
    if (index_userPublicId != -1 && !cursor.isNull(index_userPublicId)) {
      model.userPublicId = cursor.getString(index_userPublicId);
    } else {
      model.userPublicId = null;
    }
    int index_voucherCode = cursor.getColumnIndex("voucherCode");
    if (index_voucherCode != -1 && !cursor.isNull(index_voucherCode)) {
      model.voucherCode = cursor.getString(index_voucherCode);
    } else {
      model.voucherCode = null;
    }
  }

  @Override
  public final boolean exists(VoucherRelation voucherRelation, DatabaseWrapper databaseWrapper) {
    // Runs a count query filtered by this model's voucherId and reports whether a matching row is
    // present.
    return SQLite.selectCountOf()
    .from(VoucherRelation.class)
    .where(getPrimaryConditionClause(voucherRelation))
    .hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VoucherRelation voucherRelation) {
    // Only voucherId goes into the clause, so userPublicId and voucherCode play no part in
    // matching.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(voucherId.eq(voucherRelation.voucherId));
    return clause;
  }
}
