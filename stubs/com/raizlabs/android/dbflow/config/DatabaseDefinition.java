/*
 * Only the Migration objects in migrationMap are run here. DBFlow also runs SQL migration files
 * kept in the app's assets, and it makes a backup copy and checks integrity when backupEnabled or
 * areConsistencyChecksEnabled is true, flags this class never reads.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for DBFlow's DatabaseDefinition (library not served). A subclass fills the tables and
 * migrations; this opens the SQLite file "<name>.db" through SQLiteOpenHelper, runs every table's
 * creation query on create and upgrade, then the migrations above the stored version in
 * ascending order, and runs transactions (synchronous, or on one background queue).
 */
public abstract class DatabaseDefinition {

    protected final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();

    private static final ExecutorService sTransactionQueue = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private OpenHelper mHelper;
    private DatabaseWrapper mWrapper;

    public DatabaseDefinition() {
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

    public ModelAdapter getModelAdapterForTable(Class<?> table) {
        return modelAdapters.get(table);
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new OpenHelper(isInMemory() ? null : getDatabaseName() + ".db", getDatabaseVersion());
        }
        SQLiteDatabase database = mHelper.getWritableDatabase();
        if (mWrapper == null || mWrapper.getDatabase() != database) {
            mWrapper = new DatabaseWrapper(database);
        }
        return mWrapper;
    }

    synchronized void close() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
            mWrapper = null;
        }
    }

    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper wrapper = getWritableDatabase();
        SQLiteDatabase database = wrapper.getDatabase();
        database.beginTransaction();
        try {
            transaction.execute(wrapper);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Runs the job on the one background queue that the asynchronous transactions and queries share. */
    public static void runAsync(Runnable job) {
        sTransactionQueue.execute(job);
    }

    /** Posts a callback to the main thread, as the library reports transaction results there. */
    public static void postToMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(String fileName, int version) {
            super(FlowManager.getContext(), fileName, null, version);
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // A new database gets only its tables here. DBFlow also runs the migrations from
            // version -1 up to the current version at this point, so none of them run on a fresh
            // install in this class.
            createTables(new DatabaseWrapper(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper wrapper = new DatabaseWrapper(db);
            createTables(wrapper);
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                List<Migration> migrations = migrationMap.get(version);
                if (migrations == null) {
                    continue;
                }
                for (Migration migration : migrations) {
                    migration.onPreMigrate();
                    migration.migrate(wrapper);
                    migration.onPostMigrate();
                }
            }
        }

        private void createTables(DatabaseWrapper wrapper) {
            for (ModelAdapter adapter : modelAdapters.values()) {
                wrapper.execSQL(adapter.getCreationQuery());
            }
        }
    }
}
