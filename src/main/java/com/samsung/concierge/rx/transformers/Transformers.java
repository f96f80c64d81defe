/*
 * Hands out MapWithIndexTransformer.instance(), typed to the caller's element type.
 */
package com.samsung.concierge.rx.transformers;

public final class Transformers {

    public static <T> MapWithIndexTransformer<T> mapWithIndex() {
        return MapWithIndexTransformer.instance();
    }

}
