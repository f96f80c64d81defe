package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (crash-reporting SDK, not served): a component started by Fabric.with.
 */
public abstract class Kit {

    protected void onStart(android.content.Context context) {
    }
}
