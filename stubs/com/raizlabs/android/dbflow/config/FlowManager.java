package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Stand-in for DBFlow's FlowManager (library not served). init registers the app's one database
 * definition, AppDatabasemySamsung_Database (loaded by name, as the library loads its generated
 * holder; no annotation processor made a GeneratedDatabaseHolder), and opens it when the config
 * asks.
 */
public class FlowManager {

    private static final String DATABASE_CLASS = "com.raizlabs.android.dbflow.config.AppDatabasemySamsung_Database";

    private static DatabaseHolder sHolder;
    private static FlowConfig sConfig;

    public static synchronized void init(FlowConfig flowConfig) {
        if (sHolder != null) {
            for (DatabaseDefinition definition : sHolder.databaseByClass.values()) {
                definition.close();
            }
        }
        sConfig = flowConfig;
        DatabaseHolder holder = new DatabaseHolder();
        // Only a Boolean converter is registered in this stub; DBFlow's generated holder also
        // registers its other built-in converters, such as those for Date, Calendar and UUID.
        holder.putTypeConverter(Boolean.class, new BooleanConverter());
        // DBFlow loads its generated GeneratedDatabaseHolder by name; this stub builds the one
        // named database class directly, so no other database gets registered.
        holder.putDatabase(newDatabase(DATABASE_CLASS, holder));
        sHolder = holder;
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition definition : holder.databaseByClass.values()) {
                definition.getWritableDatabase();
            }
        }
    }

    private static DatabaseDefinition newDatabase(String className, DatabaseHolder holder) {
        try {
            return (DatabaseDefinition) Class.forName(className).getConstructor(DatabaseHolder.class)
                    .newInstance(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the database " + className, e);
        }
    }

    public static Context getContext() {
        if (sConfig == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return sConfig.getContext();
    }

    private static DatabaseHolder holder() {
        if (sHolder == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return sHolder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder().getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("No database is registered for " + databaseClass);
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("No table is registered for " + table);
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static ModelAdapter getInstanceAdapter(Class<?> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getInstanceAdapter(table).getTableName();
    }
}
