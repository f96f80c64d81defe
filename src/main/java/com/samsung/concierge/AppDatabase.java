/*
 * Names the database and its schema version, and defines seven AlterTableMigration subclasses that
 * each queue one or two ADD COLUMN steps. Each subclass is generic, so the table it alters is
 * whichever model class is passed to its constructor. DBFlow calls onPreMigrate to collect the
 * addColumn calls. It then runs them as ALTER TABLE statements while upgrading an existing install
 * to the current version.
 */
package com.samsung.concierge;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * The app's DBFlow database "mySamsung" (tables and version in AppDatabasemySamsung_Database),
 * with the schema steps that bring an older install's tables up to the current columns.
 */
public class AppDatabase {

    public static final String NAME = "mySamsung";

    /**
     * Raising this number makes DBFlow run the migrations bound to versions above an install's
     * stored version, up to this one.
     */
    public static final int VERSION = 9;

    public static class AddFeaturedToCmsCategory<T> extends AlterTableMigration<T> {

        public AddFeaturedToCmsCategory(Class<T> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // No default is given, so rows already in the table get NULL in the new column.
            addColumn(SQLiteType.INTEGER, "featured");
        }
    }

    public static class AddShortDescriptionToSetUpCard<T> extends AlterTableMigration<T> {

        public AddShortDescriptionToSetUpCard(Class<T> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "short_description");
        }
    }

    public static class AddRegisteredWithMcsAtToDevice<T> extends AlterTableMigration<T> {

        public AddRegisteredWithMcsAtToDevice(Class<T> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "registered_with_mcs_at");
        }
    }

    public static class AddEWarrantyDateToDevice<T> extends AlterTableMigration<T> {

        public AddEWarrantyDateToDevice(Class<T> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "ewarranty_date");
        }
    }

    public static class AddModelAndTypeToDeviceInfo<T> extends AlterTableMigration<T> {

        public AddModelAndTypeToDeviceInfo(Class<T> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Both columns are queued in one step and added in the order written.
            addColumn(SQLiteType.TEXT, "model_code");
            addColumn(SQLiteType.TEXT, "device_type");
        }
    }

    public static class AddOrderIdToSetUpCard<T> extends AlterTableMigration<T> {

        public AddOrderIdToSetUpCard(Class<T> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "order_id");
        }
    }

    public static class AddActionTextForPackageToCmsTip<T> extends AlterTableMigration<T> {

        public AddActionTextForPackageToCmsTip(Class<T> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "action_text_for_package");
        }
    }
}
