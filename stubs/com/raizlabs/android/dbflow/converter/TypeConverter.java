package com.raizlabs.android.dbflow.converter;

/**
 * Stand-in for DBFlow's TypeConverter (library not served): converts a model field to its
 * database value and back.
 */
public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
