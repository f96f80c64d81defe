package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (crash-reporting SDK, not served): starts the given kits; nothing is sent.
 */
public class Fabric {

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart(context);
        }
    }
}
