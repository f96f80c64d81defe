/*
 * Reads a Store field by field from a JSON object through small helpers. string() returns a
 * value's text or null, number() parses that text as a Double or gives null, and longValue() turns
 * it into a long or 0. The values are passed to Store's constructor by position, so a new field
 * there must be added at the same place here.
 */
package com.samsung.concierge.data.net;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.samsung.concierge.models.Store;

import java.lang.reflect.Type;

/**
 * Builds a Store through its constructor from the store JSON; coordinates may come as numbers or
 * strings, missing keys give null, 0 or false.
 */
public class StoreDeserializer implements JsonDeserializer<Store> {

    @Override
    public Store deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Throws IllegalStateException if the element is not a JSON object, for example an array
        // or a JSON null.
        JsonObject o = json.getAsJsonObject();
        String[] openingHours = null;
        JsonElement hours = o.get("opening_hours");
        // A missing or non-array opening_hours leaves the array null. JSON nulls inside it stay
        // null entries, and numbers come back as their text.
        if (hours != null && hours.isJsonArray()) {
            JsonArray array = hours.getAsJsonArray();
            openingHours = new String[array.size()];
            for (int i = 0; i < array.size(); i++) {
                openingHours[i] = array.get(i).isJsonNull() ? null : array.get(i).getAsString();
            }
        }
        // A missing, blank or unparsable distance becomes 0 km.
        Double distance = number(o, "distance_in_km");
        return new Store(
                longValue(o, "id"),
                longValue(o, "locid"),
                string(o, "branch_name"),
                string(o, "address"),
                string(o, "address2"),
                string(o, "city"),
                string(o, "province"),
                string(o, "postcode"),
                number(o, "lat"),
                number(o, "lng"),
                o.has("latlngmanual") && !o.get("latlngmanual").isJsonNull() && o.get("latlngmanual").getAsBoolean(),
                string(o, "contact1"),
                string(o, "contact2"),
                string(o, "url1"),
                string(o, "url2"),
                distance != null ? distance : 0,
                string(o, "placeid"),
                string(o, "phone_number"),
                string(o, "website"),
                openingHours);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Works on the text form, so both 151.2 and "151.2" give 151.2, while "" or "n/a" give null
     * instead of throwing.
     */
    private static Double number(JsonObject o, String key) {
        String s = string(o, key);
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long longValue(JsonObject o, String key) {
        Double d = number(o, key);
        // Truncates toward zero, so "12.9" gives 12. Values beyond the long range saturate at
        // Long.MAX_VALUE or Long.MIN_VALUE.
        return d != null ? d.longValue() : 0;
    }
}
