/*
 * Turns a JSON element into a User with a private Gson that maps snake_case keys, then sorts that
 * user's subsidiary country history in place by CountryHistory's natural order. A JSON null, or a
 * user without a history, is returned as it came and is not sorted.
 */
package com.samsung.concierge.data.net;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.samsung.concierge.models.CountryHistory;
import com.samsung.concierge.models.User;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Reads a User with the app's field naming and puts its subsidiary country history in date order
 * (CountryHistory compares by date), oldest first.
 */
public class CountryHistoryDeserializer implements JsonDeserializer<User> {

    /**
     * This Gson has no adapters registered, so it reads User by reflection alone. It maps a field
     * such as countryCode to the key country_code.
     */
    private final Gson mGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    @Override
    public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        User user = mGson.fromJson(json, User.class);
        List<CountryHistory> history = user != null ? user.getSubsidiary_country_history() : null;
        if (history != null) {
            // Collections.sort is stable, so entries that compare equal keep the order the server
            // sent them in.
            Collections.sort(history);
        }
        return user;
    }
}
