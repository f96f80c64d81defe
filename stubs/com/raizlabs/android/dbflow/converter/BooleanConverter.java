package com.raizlabs.android.dbflow.converter;

/**
 * Stand-in for DBFlow's BooleanConverter (library not served): Boolean stored as 1/0, null kept.
 */
public class BooleanConverter extends TypeConverter<Integer, Boolean> {

    @Override
    public Integer getDBValue(Boolean model) {
        return model == null ? null : (model ? 1 : 0);
    }

    @Override
    public Boolean getModelValue(Integer data) {
        return data == null ? null : data == 1;
    }
}
