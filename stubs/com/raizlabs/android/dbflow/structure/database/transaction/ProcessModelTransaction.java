package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for DBFlow's ProcessModelTransaction (library not served): hands each added model to
 * the ProcessModel inside one transaction.
 */
public class ProcessModelTransaction<TModel> implements ITransaction {

    public interface ProcessModel<TModel> {
        void processModel(TModel model, DatabaseWrapper wrapper);
    }

    private final ProcessModel<TModel> mProcessModel;
    private final List<TModel> mModels;

    ProcessModelTransaction(Builder<TModel> builder) {
        mProcessModel = builder.processModel;
        mModels = builder.models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // Models are processed in order, and no progress is reported. DBFlow's own version can
        // report each processed model to an OnModelProcessListener.
        for (TModel model : mModels) {
            mProcessModel.processModel(model, databaseWrapper);
        }
    }

    public static final class Builder<TModel> {
        final ProcessModel<TModel> processModel;
        final List<TModel> models = new ArrayList<>();

        public Builder(ProcessModel<TModel> processModel) {
            this.processModel = processModel;
        }

        public Builder<TModel> add(TModel model) {
            models.add(model);
            return this;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        public ProcessModelTransaction<TModel> build() {
            return new ProcessModelTransaction<>(this);
        }
    }
}
