package com.appboy.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Appboy's AppboyProperties (marketing SDK, not served): the properties of a logged
 * event.
 */
public class AppboyProperties {

    private final Map<String, Object> mProperties = new LinkedHashMap<>();

    public AppboyProperties addProperty(String key, String value) {
        mProperties.put(key, value);
        return this;
    }

    public AppboyProperties addProperty(String key, long value) {
        mProperties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() {
        return new LinkedHashMap<>(mProperties);
    }
}
