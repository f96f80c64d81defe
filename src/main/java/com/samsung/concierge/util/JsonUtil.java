/*
 * Converts objects to and from JSON with a default Gson, and writes nullable values and calendar
 * dates into org.json objects.
 */
package com.samsung.concierge.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Any exception during parsing is swallowed and yields null, so callers cannot tell malformed
     * input from a missing value.
     */
    public static <T> T fromString(String json, Class<T> cls){
        T obj = null;
        try{
            obj = createGson()
                    .fromJson(json, cls);
        } catch (Exception e){
        }
        return obj;
    }

    public static String toString(Object obj){
        return createGson()
                .toJson(obj);
    }

    /**
     * Builds a fresh default Gson on each call, so fromString and toString always use the same
     * settings.
     */
    static Gson createGson(){
        return new GsonBuilder()
                .create();
    }

    public static void putNullable(JSONObject json, String name, Object value) {
        // JSONObject.put with a null value removes the key, so null is swapped for JSONObject.NULL
        // to keep the key with a JSON null.
        if(value == null) {
            value = JSONObject.NULL;
        }
        try {
            json.put(name, value);
        } catch (JSONException e) {
            // Wraps the checked JSONException so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public static void putCalendar(JSONObject json, String name, Calendar calendar) {
        if(calendar == null) {
            putNullable(json, name, JSONObject.NULL);
        } else {
            // Locale.US keeps ASCII digits, and setCalendar makes the formatter use the calendar's
            // time zone rather than the default one.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setCalendar(calendar);
            putNullable(json, name, dateFormat.format(calendar.getTime()));
        }
    }
}
