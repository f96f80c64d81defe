package com.samsung.concierge.rx.operators;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads the JSON error body of a failed response; null when it is absent or not JSON.
 */
final class ErrorBodies {

    private ErrorBodies() {
    }

    static <E> E read(Gson gson, Response<?> response, Class<E> type) {
        ResponseBody body = response != null ? response.errorBody() : null;
        if (body == null) {
            return null;
        }
        try {
            return gson.fromJson(body.string(), type);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
