package com.appboy.models.cards;

import com.appboy.enums.CardCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Appboy's Card (marketing SDK, not served): one news-feed card read from the
 * backend's JSON (id, title, description, image, url, domain, created and expires_at in seconds,
 * extras, categories).
 */
public class Card {

    private final JSONObject mJson;
    private final Map<String, String> mExtras = new HashMap<>();
    private final EnumSet<CardCategory> mCategories = EnumSet.noneOf(CardCategory.class);

    public Card(JSONObject json) {
        mJson = json;
        JSONObject extras = json.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                mExtras.put(key, extras.isNull(key) ? null : extras.optString(key));
            }
        }
        JSONArray categories = json.optJSONArray("categories");
        if (categories != null) {
            for (int i = 0; i < categories.length(); i++) {
                try {
                    mCategories.add(CardCategory.valueOf(categories.optString(i).toUpperCase(java.util.Locale.US)));
                } catch (IllegalArgumentException ignored) {
                    // a category this SDK does not know
                }
            }
        }
    }

    /** A card with an image is a captioned-image card. */
    public static Card fromJson(JSONObject json) {
        return json.isNull("image") ? new Card(json) : new CaptionedImageCard(json);
    }

    protected String optString(String key) {
        return mJson.isNull(key) ? null : mJson.optString(key);
    }

    public String getId() {
        return optString("id");
    }

    public Map<String, String> getExtras() {
        return Collections.unmodifiableMap(mExtras);
    }

    public long getCreated() {
        return mJson.optLong("created");
    }

    /** Seconds since the epoch; 0 when the card does not expire. */
    public long getExpiresAt() {
        return mJson.optLong("expires_at", 0);
    }

    public EnumSet<CardCategory> getCategories() {
        return EnumSet.copyOf(mCategories);
    }

    public JSONObject forJsonPut() {
        try {
            return new JSONObject(mJson.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
