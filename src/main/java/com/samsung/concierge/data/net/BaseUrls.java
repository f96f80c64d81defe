package com.samsung.concierge.data.net;

import okhttp3.HttpUrl;

/**
 * The one place that reads the system property "concierge.backend". When it is set, every service
 * builds Retrofit against it instead of its own base URL (paths stay), and web pages that the app
 * opens from its base URLs are fetched from it too.
 */
public final class BaseUrls {

    public static final String PROPERTY = "concierge.backend";

    private BaseUrls() {
    }

    /**
     * The base URL a service uses: the property's value when set, else the one the code gives.
     */
    public static String resolve(String baseUrl) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return baseUrl;
        }
        return backend.endsWith("/") ? backend : backend + "/";
    }

    /**
     * A page URL with its scheme, host and port moved to the property's value when set.
     */
    public static String page(String url) {
        String backend = System.getProperty(PROPERTY);
        HttpUrl given = HttpUrl.parse(url);
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (given == null || target == null) {
            return url;
        }
        return given.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }
}
