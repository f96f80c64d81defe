/*
 * Maps User objects to and from the SQLite table `User` through the DBFlow ModelAdapter contract.
 * The static Property fields name the ten columns for query building. Values are bound into
 * ContentValues or a prepared insert whose placeholders follow the same column order, and rows are
 * read back from a Cursor. The linked Address is stored only as its id and is reloaded with a
 * separate query on read. Save, insert, update and delete first act on the user row through the
 * base adapter, then repeat the same operation on each item of the social accounts and subsidiary
 * country history lists.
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
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class User_Table extends ModelAdapter<User> {

    /**
     * Typed column handles bound to User.class. Query code builds conditions from them, as
     * getPrimaryConditionClause does with public_id.eq(...).
     */
    public static final Property<String> first_name = new Property<>(User.class, "first_name");
    public static final Property<String> last_name = new Property<>(User.class, "last_name");
    public static final Property<String> gender = new Property<>(User.class, "gender");
    public static final Property<String> profile_image = new Property<>(User.class, "profile_image");
    public static final Property<String> date_of_birth = new Property<>(User.class, "date_of_birth");
    public static final Property<String> phone_number = new Property<>(User.class, "phone_number");
    public static final Property<String> email = new Property<>(User.class, "email");
    public static final Property<String> public_id = new Property<>(User.class, "public_id");
    public static final Property<String> samsung_email = new Property<>(User.class, "samsung_email");
    /**
     * Holds the id of the linked Address row, not the Address object; the other nine columns are
     * plain text.
     */
    public static final Property<Integer> address_id = new Property<>(User.class, "address_id");
    /**
     * Contains all fields for generating the table and properties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {first_name, last_name, gender, profile_image, date_of_birth, phone_number, email, public_id, samsung_email, address_id};

    public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        
    }

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final String getTableName() {
        // Returned already backtick-quoted, in the same form used in the insert and create queries
        // below.
        return "`User`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both a bare and a quoted name reach the quoted case labels: "email"
        // becomes "`email`" and returns the email property.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`first_name`": {
                return first_name;
            }
            case "`last_name`": {
                return last_name;
            }
            case "`gender`": {
                return gender;
            }
            case "`profile_image`": {
                return profile_image;
            }
            case "`date_of_birth`": {
                return date_of_birth;
            }
            case "`phone_number`": {
                return phone_number;
            }
            case "`email`": {
                return email;
            }
            case "`public_id`": {
                return public_id;
            }
            case "`samsung_email`": {
                return samsung_email;
            }
            case "`address_id`": {
                return address_id;
            }
            default:
                // Any name outside these ten columns, such as a column of another table, throws
                // here instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final User newInstance() {
        return new User();
    }

    /**
     * Fills ContentValues with backtick-quoted keys for content-value based writes. A null string
     * field is stored as SQL NULL, because both branches of each conditional put the same value.
     * The Address is reduced to its id.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, User model) {
        values.put("`first_name`", model.first_name != null ? model.first_name : null);
        values.put("`last_name`", model.last_name != null ? model.last_name : null);
        values.put("`gender`", model.gender != null ? model.gender : null);
        values.put("`profile_image`", model.profile_image != null ? model.profile_image : null);
        values.put("`date_of_birth`", model.date_of_birth != null ? model.date_of_birth : null);
        values.put("`phone_number`", model.phone_number != null ? model.phone_number : null);
        values.put("`email`", model.email != null ? model.email : null);
        values.put("`public_id`", model.public_id != null ? model.public_id : null);
        values.put("`samsung_email`", model.samsung_email != null ? model.samsung_email : null);
        // Only the related row's id is persisted. A null address leaves the foreign key column
        // NULL.
        if (model.address != null) {
            values.put("`address_id`", model.address.id);
        } else {values.putNull("address_id");
        }
    }

    /**
     * Binds the ten columns to positions start+1 through start+10, in the same order as the column
     * list in getCompiledStatementQuery. With start 0, first_name goes to placeholder 1 and the
     * address id to placeholder 10. Changing the order here without changing the query would put
     * values into the wrong columns. Each null field is bound as NULL explicitly, so no value from
     * an earlier use of the statement is left at that position.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
        if (model.first_name != null) {
            statement.bindString(start + 1, model.first_name);
        } else {
            statement.bindNull(start + 1);
        }
        if (model.last_name != null) {
            statement.bindString(start + 2, model.last_name);
        } else {
            statement.bindNull(start + 2);
        }
        if (model.gender != null) {
            statement.bindString(start + 3, model.gender);
        } else {
            statement.bindNull(start + 3);
        }
        if (model.profile_image != null) {
            statement.bindString(start + 4, model.profile_image);
        } else {
            statement.bindNull(start + 4);
        }
        if (model.date_of_birth != null) {
            statement.bindString(start + 5, model.date_of_birth);
        } else {
            statement.bindNull(start + 5);
        }
        if (model.phone_number != null) {
            statement.bindString(start + 6, model.phone_number);
        } else {
            statement.bindNull(start + 6);
        }
        if (model.email != null) {
            statement.bindString(start + 7, model.email);
        } else {
            statement.bindNull(start + 7);
        }
        if (model.public_id != null) {
            statement.bindString(start + 8, model.public_id);
        } else {
            statement.bindNull(start + 8);
        }
        if (model.samsung_email != null) {
            statement.bindString(start + 9, model.samsung_email);
        } else {
            statement.bindNull(start + 9);
        }
        // Binding the id as a long matches the INTEGER column. The Address object itself is not
        // written by this adapter.
        if (model.address != null) {
            statement.bindLong(start + 10, model.address.id);
        } else {
            statement.bindNull(start + 10);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, User model) {
        // Offset 0 because the compiled insert has exactly these ten placeholders and no others
        // before them.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This column order fixes the placeholder positions that bindToInsertStatement relies on.
        return "INSERT INTO `User`(`first_name`,`last_name`,`gender`,`profile_image`,`date_of_birth`,`phone_number`,`email`,`public_id`,`samsung_email`,`address_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // public_id is the primary key, so exists() and getPrimaryConditionClause match on it
        // alone. The referenced table name comes from FlowManager for Address.class. NO ACTION
        // means that changing or deleting an Address does not cascade to User rows.
        return "CREATE TABLE IF NOT EXISTS `User`(`first_name` TEXT,`last_name` TEXT,`gender` TEXT,`profile_image` TEXT,`date_of_birth` TEXT,`phone_number` TEXT,`email` TEXT,`public_id` TEXT,`samsung_email` TEXT,`address_id` INTEGER, PRIMARY KEY(`public_id`), FOREIGN KEY(`address_id`) REFERENCES " + FlowManager.getTableName(Address.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Columns are found by name, so a cursor from a query that selects only some columns still
     * loads. A missing column (index -1) or an SQL NULL sets the field to null, which also clears
     * any value left in a reused model.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, User model) {
        int index_first_name = cursor.getColumnIndex("first_name");
        if (index_first_name != -1 && !cursor.isNull(index_first_name)) {
            model.first_name = cursor.getString(index_first_name);
        } else {
            model.first_name = null;
        }
        int index_last_name = cursor.getColumnIndex("last_name");
        if (index_last_name != -1 && !cursor.isNull(index_last_name)) {
            model.last_name = cursor.getString(index_last_name);
        } else {
            model.last_name = null;
        }
        int index_gender = cursor.getColumnIndex("gender");
        if (index_gender != -1 && !cursor.isNull(index_gender)) {
            model.gender = cursor.getString(index_gender);
        } else {
            model.gender = null;
        }
        int index_profile_image = cursor.getColumnIndex("profile_image");
        if (index_profile_image != -1 && !cursor.isNull(index_profile_image)) {
            model.profile_image = cursor.getString(index_profile_image);
        } else {
            model.profile_image = null;
        }
        int index_date_of_birth = cursor.getColumnIndex("date_of_birth");
        if (index_date_of_birth != -1 && !cursor.isNull(index_date_of_birth)) {
            model.date_of_birth = cursor.getString(index_date_of_birth);
        } else {
            model.date_of_birth = null;
        }
        int index_phone_number = cursor.getColumnIndex("phone_number");
        if (index_phone_number != -1 && !cursor.isNull(index_phone_number)) {
            model.phone_number = cursor.getString(index_phone_number);
        } else {
            model.phone_number = null;
        }
        int index_email = cursor.getColumnIndex("email");
        if (index_email != -1 && !cursor.isNull(index_email)) {
            model.email = cursor.getString(index_email);
        } else {
            model.email = null;
        }
        int index_public_id = cursor.getColumnIndex("public_id");
        if (index_public_id != -1 && !cursor.isNull(index_public_id)) {
            model.public_id = cursor.getString(index_public_id);
        } else {
            model.public_id = null;
        }
        int index_samsung_email = cursor.getColumnIndex("samsung_email");
        if (index_samsung_email != -1 && !cursor.isNull(index_samsung_email)) {
            model.samsung_email = cursor.getString(index_samsung_email);
        } else {
            model.samsung_email = null;
        }
        int index_address_id = cursor.getColumnIndex("address_id");
        if (index_address_id != -1 && !cursor.isNull(index_address_id)) {
            // Runs one extra query per loaded user to fetch the Address with the stored id. If no
            // Address row has that id, querySingle yields null and the address stays unset.
            model.address = SQLite.select()
                    .from(Address.class)
                    .where(Address_Table.id.eq(cursor.getInt(index_address_id)))
                    .querySingle();
        } else {
            model.address = null;
        }
        // The return values are discarded, so these calls matter only for what the getters do
        // inside User when a row is loaded. save, insert, update and delete below read the related
        // lists through the same getters.
        model.getSocial_accounts();
        model.getSubsidiary_country_history();
    }

    @Override
    public final boolean exists(User model, DatabaseWrapper wrapper) {
        // Counts the rows that match the primary key clause. hasData is true when that count is
        // above zero, and the query runs on the given wrapper.
        return SQLite.selectCountOf()
                .from(User.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(User model) {
        // A User row is identified by public_id alone, so two models with the same public_id
        // address the same row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(public_id.eq(model.public_id));
        return clause;
    }

    @Override
    public final boolean delete(User model) {
        // The user row is deleted first, then each social account and history entry. The
        // children's results are ignored, so the returned flag reflects only the user row. Both
        // lists are then set to null, so the model no longer holds the deleted children.
        boolean successful = super.delete(model);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.delete(); }
        }
        model.social_accounts = null;
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.delete(); }
        }
        model.subsidiary_country_history = null;
        return successful;
    }

    @Override
    public final boolean delete(User model, DatabaseWrapper wrapper) {
        // Same cascade as delete(User), but every child delete gets the same wrapper. All of the
        // deletes therefore run on the connection or transaction the caller supplied.
        boolean successful = super.delete(model, wrapper);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.delete(wrapper); }
        }
        model.social_accounts = null;
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.delete(wrapper); }
        }
        model.subsidiary_country_history = null;
        return successful;
    }

    @Override
    public final boolean save(User model) {
        // Children are saved after the user row whatever its result, and their outcomes do not
        // affect the returned flag. Unlike delete, the lists stay on the model.
        boolean successful = super.save(model);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.save(); }
        }
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.save(); }
        }
        return successful;
    }

    @Override
    public final long insert(User model) {
        // The returned row id is the user insert's. The children are inserted afterwards even if
        // that insert failed, and a null list is skipped.
        long rowId = super.insert(model);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.insert(); }
        }
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.insert(); }
        }
        return rowId;
    }

    @Override
    public final boolean update(User model) {
        // Same pattern as save: the user row is updated first, then each child, and only the user
        // row's result is returned.
        boolean successful = super.update(model);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.update(); }
        }
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.update(); }
        }
        return successful;
    }

    @Override
    public final boolean save(User model, DatabaseWrapper wrapper) {
        // Wrapper variant of save. Passing the wrapper to every child keeps all writes on the
        // caller's database connection.
        boolean successful = super.save(model, wrapper);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.save(wrapper); }
        }
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.save(wrapper); }
        }
        return successful;
    }

    @Override
    public final long insert(User model, DatabaseWrapper wrapper) {
        // Wrapper variant of insert, with the same order: user row first, then children, returning
        // the user row id.
        long rowId = super.insert(model, wrapper);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.insert(wrapper); }
        }
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.insert(wrapper); }
        }
        return rowId;
    }

    @Override
    public final boolean update(User model, DatabaseWrapper wrapper) {
        // Wrapper variant of update. Each child update gets the same wrapper, and their results
        // are ignored.
        boolean successful = super.update(model, wrapper);
        if (model.getSocial_accounts() != null) {
            for (BaseModel v : model.getSocial_accounts()) { v.update(wrapper); }
        }
        if (model.getSubsidiary_country_history() != null) {
            for (BaseModel v : model.getSubsidiary_country_history()) { v.update(wrapper); }
        }
        return successful;
    }
}
