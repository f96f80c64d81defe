package com.samsung.concierge.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Google Maps presence and its Play Store page.
 */
public class GooglePlayUtil {

    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    public static boolean isGoogleMapsInstalled(Context context) {
        return PackageUtil.isPackageInstalled(context, GOOGLE_MAPS_PACKAGE);
    }

    public static boolean isGoogleMapsEnabled(Context context) {
        return PackageUtil.isAppEnabled(context, GOOGLE_MAPS_PACKAGE);
    }

    /**
     * Opens Google Maps' store page, in the Play Store app where there is one, else in a browser.
     */
    public static void gotoPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_MAPS_PACKAGE));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + GOOGLE_MAPS_PACKAGE));
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
