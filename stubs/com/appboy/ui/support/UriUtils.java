package com.appboy.ui.support;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Appboy's UriUtils (marketing SDK, not served): the query parameters of a URI.
 */
public class UriUtils {

    public static Map<String, String> getQueryParameters(Uri uri) {
        Map<String, String> parameters = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return parameters;
        }
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }
}
