/*
 * Returns the default Chinchilla base URL picked by the IS_MYSS_PRO build flag; both branches give
 * the same string.
 */
package com.samsung.concierge.s3o.util;

import android.content.Context;

import com.samsung.concierge.BuildConfig;

public class ChinchillaUtil {

    public static String getDefaultChinchillaUrl(Context context) {
        return BuildConfig.IS_MYSS_PRO ? "https://pro-api.concierge.example/" : "https://pro-api.concierge.example/";
    }
}
