/*
 * Static helpers that return a new Gson-backed error operator on each call, typed to the caller's
 * element type.
 */
package com.samsung.concierge.rx.operators;

import com.google.gson.Gson;

public final class Operators {

    public static <T> ApiErrorOperator<T> apiError(Gson gson) {
        return new ApiErrorOperator<>(gson);
    }

    public static <T> ChinchillaApiErrorOperator<T> chinchillaApiError(Gson gson) {
        return new ChinchillaApiErrorOperator<>(gson);
    }

}
