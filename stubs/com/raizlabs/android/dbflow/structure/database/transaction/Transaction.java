package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Stand-in for DBFlow's Transaction (library not served): execute() runs the work in one
 * database transaction on the background queue, then reports success or error on the main
 * thread.
 */
public final class Transaction {

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    private final ITransaction mTransaction;
    private final DatabaseDefinition mDatabaseDefinition;
    private final Error mError;
    private final Success mSuccess;

    Transaction(Builder builder) {
        mTransaction = builder.transaction;
        mDatabaseDefinition = builder.databaseDefinition;
        mError = builder.error;
        mSuccess = builder.success;
    }

    public ITransaction transaction() {
        return mTransaction;
    }

    public void execute() {
        DatabaseDefinition.runAsync(this::executeSync);
    }

    public void executeSync() {
        try {
            mDatabaseDefinition.executeTransaction(mTransaction);
            if (mSuccess != null) {
                DatabaseDefinition.postToMain(() -> mSuccess.onSuccess(this));
            }
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are caught, and without an error callback they are rethrown
            // unchanged. DBFlow's Transaction catches any Throwable and, with no error callback,
            // wraps it in a new RuntimeException.
            if (mError == null) {
                throw e;
            }
            DatabaseDefinition.postToMain(() -> mError.onError(this, e));
        }
    }

    public static final class Builder {
        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;
        Error error;
        Success success;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
