package com.samsung.concierge.util;

import android.content.Intent;

/**
 * Puts an enum value into an intent (as its ordinal, under the enum's class name) and reads it
 * back.
 */
public class EnumUtil {

    public static <T extends Enum<T>> Serializer<T> serialize(T value) {
        return new Serializer<>(value);
    }

    public static <T extends Enum<T>> Deserializer<T> deserialize(Class<T> type) {
        return new Deserializer<>(type);
    }

    public static class Serializer<T extends Enum<T>> {
        private final T mValue;

        Serializer(T value) {
            mValue = value;
        }

        public void to(Intent intent) {
            intent.putExtra(mValue.getDeclaringClass().getName(), mValue.ordinal());
        }
    }

    public static class Deserializer<T extends Enum<T>> {
        private final Class<T> mType;

        Deserializer(Class<T> type) {
            mType = type;
        }

        /**
         * The value put by Serializer.to, or null when the intent holds none.
         */
        public T from(Intent intent) {
            int ordinal = intent.getIntExtra(mType.getName(), -1);
            return ordinal < 0 ? null : mType.getEnumConstants()[ordinal];
        }
    }
}
