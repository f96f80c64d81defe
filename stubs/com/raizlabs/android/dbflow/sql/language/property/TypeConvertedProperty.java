package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow's TypeConvertedProperty (library not served): a column whose model value
 * is converted to its database value before it is compared.
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean mConvertToDB;
    private final TypeConverterGetter mGetter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName);
        mConvertToDB = convertToDB;
        mGetter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Operator<V> eq(V value) {
        Object dbValue = mConvertToDB && value != null
                ? mGetter.getTypeConverter(getTable()).getDBValue(value) : value;
        return new Operator<>(getQuery(), "=", dbValue);
    }
}
